/*
 * Builds GetCardButtonsUseCase objects for Dagger. get goes through provideInstance, which pulls a
 * CreditCardRepository from the provider kept since construction and wraps it in a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardButtonsUseCase_Factory implements Factory<GetCardButtonsUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetCardButtonsUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetCardButtonsUseCase get() {
    return provideInstance();
  }

  public GetCardButtonsUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Static path that takes the repository directly, skipping the provider.
   */
  public static GetCardButtonsUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new GetCardButtonsUseCase(creditCardRepository);
  }
}
