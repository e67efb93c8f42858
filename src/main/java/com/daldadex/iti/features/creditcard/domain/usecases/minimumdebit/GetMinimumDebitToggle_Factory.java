/*
 * Supplies GetMinimumDebitToggle instances, each wired to the CreditCardLocalRepository that the
 * injected provider returns when get() is called.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMinimumDebitToggle_Factory implements Factory<GetMinimumDebitToggle> {
  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  public GetMinimumDebitToggle_Factory(
      Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetMinimumDebitToggle get() {
    // The repository lookup happens here rather than in the constructor, so building the factory
    // does not yet require the repository.
    return newInstance(localRepositoryProvider.get());
  }

  public static GetMinimumDebitToggle newInstance(CreditCardLocalRepository localRepository) {
    return new GetMinimumDebitToggle(localRepository);
  }
}
