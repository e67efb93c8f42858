/*
 * Supplies GetCardTaxesAndFeesUseCase objects to Dagger. get forwards to provideInstance, which
 * fetches a CreditCardRepository from the stored provider and constructs a new use case with it.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardTaxesAndFeesUseCase_Factory implements Factory<GetCardTaxesAndFeesUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetCardTaxesAndFeesUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetCardTaxesAndFeesUseCase get() {
    return provideInstance();
  }

  public GetCardTaxesAndFeesUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Lets code that holds a repository build the use case directly, without a factory or provider.
   */
  public static GetCardTaxesAndFeesUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new GetCardTaxesAndFeesUseCase(creditCardRepository);
  }
}
