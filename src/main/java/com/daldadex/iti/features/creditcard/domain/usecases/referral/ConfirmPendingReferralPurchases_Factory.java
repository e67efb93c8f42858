/*
 * Supplies ConfirmPendingReferralPurchases, which takes a CreditCardRepository and a
 * CreditCardLocalRepository. get() pulls one of each from the stored providers, in that order, and
 * passes them to newInstance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPendingReferralPurchases_Factory implements Factory<ConfirmPendingReferralPurchases> {
  private final Provider<CreditCardRepository> repositoryProvider;

  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  /**
   * Both providers are stored without null checks, so a null provider only shows up when get()
   * runs.
   */
  public ConfirmPendingReferralPurchases_Factory(Provider<CreditCardRepository> repositoryProvider,
      Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ConfirmPendingReferralPurchases get() {
    // Both providers are resolved on every call, from left to right, so an exception in the first
    // lookup keeps the second from running.
    return newInstance(repositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ConfirmPendingReferralPurchases newInstance(CreditCardRepository repository,
      CreditCardLocalRepository localRepository) {
    return new ConfirmPendingReferralPurchases(repository, localRepository);
  }
}
