/*
 * Produces GetUserEmail instances. get() obtains a CreditCardRepository from the Provider and
 * delegates to newInstance. The factory keeps only the Provider, so every call builds a new use
 * case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserEmail_Factory implements Factory<GetUserEmail> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetUserEmail_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetUserEmail get() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetUserEmail newInstance(CreditCardRepository creditCardRepository) {
    return new GetUserEmail(creditCardRepository);
  }
}
