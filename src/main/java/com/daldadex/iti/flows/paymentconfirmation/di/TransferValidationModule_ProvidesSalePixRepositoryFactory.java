/*
 * Supplies the Pix sale repository by resolving the service API builder on each get() and passing
 * it to the validation module's provideSalePixRepository method.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.flows.paymentconfirmation.domain.SalePixRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesSalePixRepositoryFactory implements Factory<SalePixRepository> {
  private final TransferValidationModule module;

  /**
   * Kept as a provider so the builder is requested only when a repository is needed.
   */
  private final Provider<ServiceApiBuilder> builderProvider;

  public TransferValidationModule_ProvidesSalePixRepositoryFactory(TransferValidationModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SalePixRepository get() {
    // Each call resolves the builder again and asks the module for a repository; reuse across
    // calls depends on the module.
    return provideSalePixRepository(module, builderProvider.get());
  }

  public static TransferValidationModule_ProvidesSalePixRepositoryFactory create(
      TransferValidationModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new TransferValidationModule_ProvidesSalePixRepositoryFactory(module, builderProvider);
  }

  public static SalePixRepository provideSalePixRepository(TransferValidationModule module,
      ServiceApiBuilder builder) {
    // A null repository from the module results in NullPointerException rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(module.provideSalePixRepository(builder));
  }
}
