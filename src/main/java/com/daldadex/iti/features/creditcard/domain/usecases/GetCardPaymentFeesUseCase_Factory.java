/*
 * Creates GetCardPaymentFeesUseCase objects for Dagger, building a new one on each get call around
 * the CreditCardRepository the stored provider supplies.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardPaymentFeesUseCase_Factory implements Factory<GetCardPaymentFeesUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetCardPaymentFeesUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetCardPaymentFeesUseCase get() {
    return provideInstance();
  }

  public GetCardPaymentFeesUseCase provideInstance() {
    // The provider is read inside this method rather than in the constructor, so the repository is
    // resolved at each request.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetCardPaymentFeesUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new GetCardPaymentFeesUseCase(creditCardRepository);
  }
}
