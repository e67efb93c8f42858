/*
 * Supplies the dependency graph with a TedTefRepository. It resolves a service API builder, an
 * Android Context and a router from their providers and passes them to the companion module's
 * provider method. get() delegates to createTedTefRepository(), which reads each provider once per
 * call. The static proxy method makes the module call and checks the result for null.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesTedTefRepositoryFactory implements Factory<TedTefRepository> {
  private Provider<ServiceApiBuilder> builderProvider;

  private Provider<Context> contextProvider;

  private Provider<ModularizationRouter> routerProvider;

  public UnifiedDataModule_Companion_ProvidesTedTefRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<Context> contextProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TedTefRepository get() {
    return createTedTefRepository();
  }

  public TedTefRepository createTedTefRepository() {
    return proxyProvideTedTefRepository(builderProvider.get(), contextProvider.get(), routerProvider.get());
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method returns
   * null, so callers never receive a null repository.
   */
  public static TedTefRepository proxyProvideTedTefRepository(ServiceApiBuilder builder,
      Context context, ModularizationRouter router) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideTedTefRepository(builder, context, router));
  }
}
