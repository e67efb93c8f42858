/*
 * Produces a TedTefRepository by passing a ServiceApiBuilder, a Context and a ModularizationRouter
 * to UnifiedDataModule.provideTedTefRepository. create() or the constructor stores the providers,
 * and get() resolves them on each call. The static proxy makes the module call and adds a null
 * check.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesTedTefRepositoryFactory implements Factory<TedTefRepository> {
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public UnifiedDataModule_ProvidesTedTefRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TedTefRepository get() {
    // Here the builder is resolved first and the context second, the reverse of the taxes factory.
    // The proxy's parameters follow the same order, and the router always comes last.
    return proxyProvidesTedTefRepository(serviceApiBuilderProvider.get(), contextProvider.get(), routerProvider.get());
  }

  public static UnifiedDataModule_ProvidesTedTefRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider,
      Provider<ModularizationRouter> routerProvider) {
    return new UnifiedDataModule_ProvidesTedTefRepositoryFactory(serviceApiBuilderProvider, contextProvider, routerProvider);
  }

  public static TedTefRepository proxyProvidesTedTefRepository(
      ServiceApiBuilder serviceApiBuilder, Context context, ModularizationRouter router) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.provideTedTefRepository(serviceApiBuilder, context, router));
  }
}
