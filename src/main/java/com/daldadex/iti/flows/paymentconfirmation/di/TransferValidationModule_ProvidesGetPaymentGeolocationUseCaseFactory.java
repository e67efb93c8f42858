/*
 * Produces the payment geolocation use case: the repository provider is resolved on each get() and
 * the resulting repository is handed to the validation module's
 * provideGetPaymentGeolocationUseCase method. The repository stays behind a provider, so it is not
 * requested until a use case is actually needed.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationRepository;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory implements Factory<GetPaymentGeolocationUseCase> {
  private final TransferValidationModule module;

  private final Provider<PaymentGeolocationRepository> repositoryProvider;

  public TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory(
      TransferValidationModule module,
      Provider<PaymentGeolocationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentGeolocationUseCase get() {
    // The repository is fetched before the module is called, so a failure in the repository
    // provider stops the use case from being built.
    return provideGetPaymentGeolocationUseCase(module, repositoryProvider.get());
  }

  public static TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory create(
      TransferValidationModule module,
      Provider<PaymentGeolocationRepository> repositoryProvider) {
    return new TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory(module, repositoryProvider);
  }

  public static GetPaymentGeolocationUseCase provideGetPaymentGeolocationUseCase(
      TransferValidationModule module, PaymentGeolocationRepository repository) {
    // Rejects a null use case from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetPaymentGeolocationUseCase(repository));
  }
}
