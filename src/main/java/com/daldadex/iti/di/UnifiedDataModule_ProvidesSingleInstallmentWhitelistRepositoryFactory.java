/*
 * Builds a SingleInstallmentWhitelistRepository from one ServiceApiBuilder through
 * UnifiedDataModule.provideSingleInstallmentWhitelistRepository. create() wraps the provider, and
 * get() resolves it on each call and passes the builder to the static proxy. Code that already
 * holds a builder can call the proxy directly.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesSingleInstallmentWhitelistRepositoryFactory implements Factory<SingleInstallmentWhitelistRepository> {
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public UnifiedDataModule_ProvidesSingleInstallmentWhitelistRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public SingleInstallmentWhitelistRepository get() {
    // Nothing is cached, so two get() calls resolve the provider twice and run the module method
    // twice.
    return proxyProvidesSingleInstallmentWhitelistRepository(serviceApiBuilderProvider.get());
  }

  public static UnifiedDataModule_ProvidesSingleInstallmentWhitelistRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    return new UnifiedDataModule_ProvidesSingleInstallmentWhitelistRepositoryFactory(serviceApiBuilderProvider);
  }

  public static SingleInstallmentWhitelistRepository proxyProvidesSingleInstallmentWhitelistRepository(
      ServiceApiBuilder serviceApiBuilder) {
    // checkNotNull turns a null result from the module method into a NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.provideSingleInstallmentWhitelistRepository(serviceApiBuilder));
  }
}
