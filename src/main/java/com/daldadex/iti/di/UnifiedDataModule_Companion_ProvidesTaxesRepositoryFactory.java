/*
 * Supplies TaxRepository from a Context, a ServiceApiBuilder and a ModularizationRouter. get()
 * resolves the three providers and passes them to the module's provideTaxRepository. It is the one
 * factory here whose arguments start with Context.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.taxes.TaxRepository;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesTaxesRepositoryFactory implements Factory<TaxRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  private Provider<ModularizationRouter> modularizationRouterProvider;

  /**
   * Context comes first here, as the module method expects. Passing the builder first would not
   * compile because the types differ.
   */
  public UnifiedDataModule_Companion_ProvidesTaxesRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<ModularizationRouter> modularizationRouterProvider) {
    this.contextProvider = contextProvider;
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.modularizationRouterProvider = modularizationRouterProvider;
  }

  @Override
  public TaxRepository get() {
    return getTaxRepository();
  }

  public TaxRepository getTaxRepository() {
    // Providers are called in argument order, Context first, on each get().
    return provideTaxRepository(contextProvider.get(), serviceApiBuilderProvider.get(), modularizationRouterProvider.get());
  }

  public static TaxRepository provideTaxRepository(Context context,
      ServiceApiBuilder serviceApiBuilder, ModularizationRouter modularizationRouter) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideTaxRepository(context, serviceApiBuilder, modularizationRouter));
  }
}
