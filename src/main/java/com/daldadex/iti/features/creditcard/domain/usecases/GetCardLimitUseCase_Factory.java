/*
 * Produces GetCardLimitUseCase objects for Dagger from a CreditCardRepository fetched through the
 * stored provider each time get is called.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardLimitUseCase_Factory implements Factory<GetCardLimitUseCase> {
  /**
   * The factory's only state: assigned in the constructor and read by provideInstance on every
   * request.
   */
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetCardLimitUseCase_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetCardLimitUseCase get() {
    return provideInstance();
  }

  public GetCardLimitUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetCardLimitUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new GetCardLimitUseCase(creditCardRepository);
  }
}
