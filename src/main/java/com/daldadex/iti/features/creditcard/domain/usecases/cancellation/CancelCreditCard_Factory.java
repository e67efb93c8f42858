/*
 * Builds CancelCreditCard use cases from a CreditCardRepository and a CreditCardLocalRepository.
 * The constructor stores both Providers without calling them. get() resolves each one and forwards
 * the pair to newInstance, which constructs a fresh CancelCreditCard every time.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelCreditCard_Factory implements Factory<CancelCreditCard> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public CancelCreditCard_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public CancelCreditCard get() {
    // Arguments are evaluated left to right, so the CreditCardRepository provider is resolved
    // first, and if it throws the local provider is never called.
    return newInstance(creditCardRepositoryProvider.get(), creditCardLocalRepositoryProvider.get());
  }

  public static CancelCreditCard newInstance(CreditCardRepository creditCardRepository,
      CreditCardLocalRepository creditCardLocalRepository) {
    return new CancelCreditCard(creditCardRepository, creditCardLocalRepository);
  }
}
