/*
 * Gives a CreditCardAgreementPaymentActivity its tracker: each injectMembers call takes one value
 * from the stored provider, and injectTracker assigns it to the activity's tracker field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementPaymentActivity_MembersInjector implements MembersInjector<CreditCardAgreementPaymentActivity> {
  @Override
  public void injectMembers(CreditCardAgreementPaymentActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Can set the tracker on its own; a null instance throws NullPointerException.
   */
  public static void injectTracker(CreditCardAgreementPaymentActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardAgreementPaymentActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
