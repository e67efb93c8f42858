/*
 * Creates AuthenticateCancelCreditCard objects for Dagger from two dependencies, a
 * CreditCardRepository and a CreditCardLocalRepository, each held behind its own Provider. get()
 * resolves both and passes them to newInstance in the constructor's parameter order. Nothing is
 * cached, so each call returns a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateCancelCreditCard_Factory implements Factory<AuthenticateCancelCreditCard> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public AuthenticateCancelCreditCard_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public AuthenticateCancelCreditCard get() {
    // Java evaluates arguments left to right, so the CreditCardRepository provider is asked before
    // the local one, and if it throws the local provider is never called.
    return newInstance(creditCardRepositoryProvider.get(), creditCardLocalRepositoryProvider.get());
  }

  public static AuthenticateCancelCreditCard newInstance(CreditCardRepository creditCardRepository,
      CreditCardLocalRepository creditCardLocalRepository) {
    return new AuthenticateCancelCreditCard(creditCardRepository, creditCardLocalRepository);
  }
}
