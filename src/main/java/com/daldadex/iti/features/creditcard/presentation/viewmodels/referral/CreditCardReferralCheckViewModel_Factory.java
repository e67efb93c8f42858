/*
 * Builds CreditCardReferralCheckViewModel from a referral confirmation mapper, the referral check
 * use case and the pending referral confirmation use case. get() resolves the three providers in
 * field order. newInstance forwards them to the view model constructor in that same order.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.referral;

import com.daldadex.iti.features.creditcard.domain.usecases.referral.CheckReferral;
import com.daldadex.iti.features.creditcard.domain.usecases.referral.GetPendingReferralConfirmation;
import com.daldadex.iti.features.creditcard.presentation.mappers.referral.ReferralConfirmationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardReferralCheckViewModel_Factory implements Factory<CreditCardReferralCheckViewModel> {
  private final Provider<ReferralConfirmationMapper> mapperProvider;

  private final Provider<CheckReferral> checkReferralProvider;

  private final Provider<GetPendingReferralConfirmation> pendingConfirmationProvider;

  public CreditCardReferralCheckViewModel_Factory(Provider<ReferralConfirmationMapper> mapperProvider,
      Provider<CheckReferral> checkReferralProvider,
      Provider<GetPendingReferralConfirmation> pendingConfirmationProvider) {
    this.mapperProvider = mapperProvider;
    this.checkReferralProvider = checkReferralProvider;
    this.pendingConfirmationProvider = pendingConfirmationProvider;
  }

  @Override
  public CreditCardReferralCheckViewModel get() {
    // All three providers are asked on each call, so a new mapper or use case may be produced per
    // view model unless their bindings share one instance across calls.
    return newInstance(mapperProvider.get(), checkReferralProvider.get(), pendingConfirmationProvider.get());
  }

  public static CreditCardReferralCheckViewModel newInstance(ReferralConfirmationMapper mapper,
      CheckReferral checkReferral, GetPendingReferralConfirmation pendingConfirmation) {
    return new CreditCardReferralCheckViewModel(mapper, checkReferral, pendingConfirmation);
  }
}
