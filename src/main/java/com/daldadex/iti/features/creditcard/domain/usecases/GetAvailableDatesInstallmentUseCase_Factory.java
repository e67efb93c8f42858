/*
 * Produces GetAvailableDatesInstallmentUseCase objects for Dagger. Each get call runs the
 * constructor with the CreditCardRepository returned by the stored provider.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailableDatesInstallmentUseCase_Factory implements Factory<GetAvailableDatesInstallmentUseCase> {
  /**
   * Only assigned in the constructor and never checked, so a null provider would surface as a
   * NullPointerException at the first get rather than at construction.
   */
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetAvailableDatesInstallmentUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetAvailableDatesInstallmentUseCase get() {
    return provideInstance();
  }

  public GetAvailableDatesInstallmentUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetAvailableDatesInstallmentUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetAvailableDatesInstallmentUseCase(creditCardRepository);
  }
}
