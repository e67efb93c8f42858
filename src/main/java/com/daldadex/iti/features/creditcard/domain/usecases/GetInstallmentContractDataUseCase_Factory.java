/*
 * Produces GetInstallmentContractDataUseCase objects for Dagger. provideInstance reads a
 * CreditCardRepository from the provider captured at construction and creates a new use case, and
 * get delegates to it.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallmentContractDataUseCase_Factory implements Factory<GetInstallmentContractDataUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetInstallmentContractDataUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetInstallmentContractDataUseCase get() {
    return provideInstance();
  }

  public GetInstallmentContractDataUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Static construction path for callers that already have a repository and need no provider.
   */
  public static GetInstallmentContractDataUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetInstallmentContractDataUseCase(creditCardRepository);
  }
}
