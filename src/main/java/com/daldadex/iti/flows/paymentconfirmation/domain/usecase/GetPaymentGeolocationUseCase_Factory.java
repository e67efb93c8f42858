/*
 * Supplies a new GetPaymentGeolocationUseCase on each get() by passing a
 * PaymentGeolocationRepository from its provider to the constructor. create wraps the provider,
 * and newInstance serves callers that hold the repository directly.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase;

import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentGeolocationUseCase_Factory implements Factory<GetPaymentGeolocationUseCase> {
  private Provider<PaymentGeolocationRepository> repositoryProvider;

  public GetPaymentGeolocationUseCase_Factory(
      Provider<PaymentGeolocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentGeolocationUseCase get() {
    // The repository is looked up anew per call, so whether it is reused depends on that
    // provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static GetPaymentGeolocationUseCase_Factory create(
      Provider<PaymentGeolocationRepository> repositoryProvider) {
    return new GetPaymentGeolocationUseCase_Factory(repositoryProvider);
  }

  public static GetPaymentGeolocationUseCase newInstance(PaymentGeolocationRepository repository) {
    return new GetPaymentGeolocationUseCase(repository);
  }
}
