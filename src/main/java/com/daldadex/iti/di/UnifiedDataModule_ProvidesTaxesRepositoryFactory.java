/*
 * Yields a TaxRepository built by UnifiedDataModule.provideTaxRepository from an Android Context,
 * a ServiceApiBuilder and a ModularizationRouter. The three providers are stored at construction.
 * get() resolves them and hands the values to the static proxy, which calls the module and rejects
 * a null result.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.taxes.TaxRepository;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesTaxesRepositoryFactory implements Factory<TaxRepository> {
  private Provider<Context> contextProvider;

  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<ModularizationRouter> routerProvider;

  public UnifiedDataModule_ProvidesTaxesRepositoryFactory(Provider<Context> contextProvider,
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.contextProvider = contextProvider;
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.routerProvider = routerProvider;
  }

  public static UnifiedDataModule_ProvidesTaxesRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<ModularizationRouter> routerProvider) {
    return new UnifiedDataModule_ProvidesTaxesRepositoryFactory(contextProvider,
        serviceApiBuilderProvider, routerProvider);
  }

  @Override
  public TaxRepository get() {
    // Providers are resolved left to right: context, then the service API builder, then the
    // router. The proxy's parameter order must match this call.
    return proxyProvideTaxRepository(contextProvider.get(), serviceApiBuilderProvider.get(), routerProvider.get());
  }

  public static TaxRepository proxyProvideTaxRepository(Context context,
      ServiceApiBuilder serviceApiBuilder, ModularizationRouter router) {
    // A null from provideTaxRepository throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(UnifiedDataModule.provideTaxRepository(context, serviceApiBuilder, router));
  }
}
