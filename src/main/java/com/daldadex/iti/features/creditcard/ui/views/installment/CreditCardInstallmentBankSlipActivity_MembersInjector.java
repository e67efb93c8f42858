/*
 * Gives a CreditCardInstallmentBankSlipActivity its tracker: injectMembers calls the stored
 * provider once, and the static injectTracker writes the value straight into the activity's
 * tracker field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentBankSlipActivity_MembersInjector implements MembersInjector<CreditCardInstallmentBankSlipActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentBankSlipActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Can set the tracker on its own without any provider; a null instance throws
   * NullPointerException.
   */
  public static void injectTracker(CreditCardInstallmentBankSlipActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardInstallmentBankSlipActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
