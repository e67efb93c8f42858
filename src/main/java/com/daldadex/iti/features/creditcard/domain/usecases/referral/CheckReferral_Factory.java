/*
 * Provides CheckReferral objects that need both a CreditCardRepository and a
 * CreditCardLocalRepository. Each comes from its own provider, and get() resolves both before
 * calling the two-argument constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReferral_Factory implements Factory<CheckReferral> {
  private final Provider<CreditCardRepository> repositoryProvider;

  /**
   * A separate provider lets the local repository be bound independently of the other one.
   */
  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  public CheckReferral_Factory(Provider<CreditCardRepository> repositoryProvider,
      Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CheckReferral get() {
    // The argument order is CreditCardRepository first and CreditCardLocalRepository second,
    // matching newInstance and the CheckReferral constructor.
    return newInstance(repositoryProvider.get(), localRepositoryProvider.get());
  }

  public static CheckReferral newInstance(CreditCardRepository repository,
      CreditCardLocalRepository localRepository) {
    return new CheckReferral(repository, localRepository);
  }
}
