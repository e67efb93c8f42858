/*
 * Creates GetAutomaticDebitToggle instances for Dagger. get() resolves the local repository from
 * its Provider and delegates to newInstance, which callers already holding a repository may also
 * use directly.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutomaticDebitToggle_Factory implements Factory<GetAutomaticDebitToggle> {
  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetAutomaticDebitToggle_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetAutomaticDebitToggle get() {
    // Each call yields a distinct use case object, since nothing is stored after construction.
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static GetAutomaticDebitToggle newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetAutomaticDebitToggle(creditCardLocalRepository);
  }
}
