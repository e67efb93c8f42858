/*
 * Creates GetAgreementAmountAndDateSelectedUseCase objects for Dagger from a
 * CreditCardLocalRepository rather than a CreditCardRepository. Each get call fetches that
 * repository from the stored provider and builds a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAgreementAmountAndDateSelectedUseCase_Factory implements Factory<GetAgreementAmountAndDateSelectedUseCase> {
  /**
   * Set once in the constructor and read on every provideInstance call.
   */
  private Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetAgreementAmountAndDateSelectedUseCase_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetAgreementAmountAndDateSelectedUseCase get() {
    return provideInstance();
  }

  public GetAgreementAmountAndDateSelectedUseCase provideInstance() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static GetAgreementAmountAndDateSelectedUseCase newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetAgreementAmountAndDateSelectedUseCase(creditCardLocalRepository);
  }
}
