/*
 * Supplies GetCardBankslipUseCase objects to Dagger, each made by reading a CreditCardRepository
 * from the stored provider and calling the use case constructor with it.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardBankslipUseCase_Factory implements Factory<GetCardBankslipUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetCardBankslipUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetCardBankslipUseCase get() {
    return provideInstance();
  }

  public GetCardBankslipUseCase provideInstance() {
    // Runs on every get call, so each returned use case is a separate object.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetCardBankslipUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new GetCardBankslipUseCase(creditCardRepository);
  }
}
