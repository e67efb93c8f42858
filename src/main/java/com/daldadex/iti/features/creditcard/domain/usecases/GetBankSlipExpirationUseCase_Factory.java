/*
 * Creates GetBankSlipExpirationUseCase objects for Dagger. provideInstance fetches a
 * CreditCardRepository from the stored provider and passes it to a new use case, and get simply
 * delegates there.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBankSlipExpirationUseCase_Factory implements Factory<GetBankSlipExpirationUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetBankSlipExpirationUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetBankSlipExpirationUseCase get() {
    return provideInstance();
  }

  public GetBankSlipExpirationUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Builds a use case from a repository the caller already has, without touching any provider.
   */
  public static GetBankSlipExpirationUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetBankSlipExpirationUseCase(creditCardRepository);
  }
}
