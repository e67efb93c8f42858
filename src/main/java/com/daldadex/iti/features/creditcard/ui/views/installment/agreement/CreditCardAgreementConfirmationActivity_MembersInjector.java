/*
 * Gives a CreditCardAgreementConfirmationActivity its tracker: injectMembers calls the stored
 * provider once, and injectTracker assigns the result to the activity's tracker field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementConfirmationActivity_MembersInjector implements MembersInjector<CreditCardAgreementConfirmationActivity> {
  @Override
  public void injectMembers(CreditCardAgreementConfirmationActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Can set the tracker without a provider; a null instance throws NullPointerException.
   */
  public static void injectTracker(CreditCardAgreementConfirmationActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardAgreementConfirmationActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
