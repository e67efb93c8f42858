/*
 * Supplies SingleInstallmentWhitelistRepository from a ServiceApiBuilder. get() resolves the
 * builder and passes it to the module's provideSingleInstallmentWhitelistRepository, returning the
 * result only if it is non-null.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesSingleInstallmentWhitelistRepositoryFactory implements Factory<SingleInstallmentWhitelistRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public UnifiedDataModule_Companion_ProvidesSingleInstallmentWhitelistRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    // Stores the provider without calling it.
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public SingleInstallmentWhitelistRepository get() {
    return getSingleInstallmentWhitelistRepository();
  }

  public SingleInstallmentWhitelistRepository getSingleInstallmentWhitelistRepository() {
    // The builder provider is called on each get(), and the factory caches nothing.
    return provideSingleInstallmentWhitelistRepository(serviceApiBuilderProvider.get());
  }

  public static SingleInstallmentWhitelistRepository provideSingleInstallmentWhitelistRepository(
      ServiceApiBuilder serviceApiBuilder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideSingleInstallmentWhitelistRepository(serviceApiBuilder));
  }
}
