/*
 * Supplies GetCancellationReasons by asking its Provider for a CreditCardRepository whenever get()
 * runs and passing the result to newInstance, which invokes the constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCancellationReasons_Factory implements Factory<GetCancellationReasons> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetCancellationReasons_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetCancellationReasons get() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold a repository and need no Provider.
   */
  public static GetCancellationReasons newInstance(CreditCardRepository creditCardRepository) {
    return new GetCancellationReasons(creditCardRepository);
  }
}
