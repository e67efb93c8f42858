/*
 * Supplies GetPendingReferralPurchases, wired to CreditCardRepository through a provider that is
 * resolved again on every get() call.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPendingReferralPurchases_Factory implements Factory<GetPendingReferralPurchases> {
  private final Provider<CreditCardRepository> repositoryProvider;

  public GetPendingReferralPurchases_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPendingReferralPurchases get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPendingReferralPurchases newInstance(CreditCardRepository repository) {
    // Each call builds a separate object, so two get() results are never the same instance even if
    // they share a repository.
    return new GetPendingReferralPurchases(repository);
  }
}
