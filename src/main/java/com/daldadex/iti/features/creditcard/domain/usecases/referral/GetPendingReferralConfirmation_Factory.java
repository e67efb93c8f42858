/*
 * Creates GetPendingReferralConfirmation instances backed only by the local repository, and get()
 * resolves the provider and hands the result to newInstance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPendingReferralConfirmation_Factory implements Factory<GetPendingReferralConfirmation> {
  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  public GetPendingReferralConfirmation_Factory(
      Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetPendingReferralConfirmation get() {
    return newInstance(localRepositoryProvider.get());
  }

  public static GetPendingReferralConfirmation newInstance(
      CreditCardLocalRepository localRepository) {
    // This is the only place that calls the use case constructor, so both get() and direct callers
    // stay in step with its signature.
    return new GetPendingReferralConfirmation(localRepository);
  }
}
