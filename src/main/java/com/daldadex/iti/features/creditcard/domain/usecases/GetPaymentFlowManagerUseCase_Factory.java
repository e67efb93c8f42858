/*
 * Produces GetPaymentFlowManagerUseCase objects for Dagger from a CreditCardLocalRepository that
 * the stored provider returns on each get call and that is passed into a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentFlowManagerUseCase_Factory implements Factory<GetPaymentFlowManagerUseCase> {
  /**
   * The factory's only state: set in the constructor and read on every provideInstance call.
   */
  private Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetPaymentFlowManagerUseCase_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetPaymentFlowManagerUseCase get() {
    return provideInstance();
  }

  public GetPaymentFlowManagerUseCase provideInstance() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static GetPaymentFlowManagerUseCase newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetPaymentFlowManagerUseCase(creditCardLocalRepository);
  }
}
