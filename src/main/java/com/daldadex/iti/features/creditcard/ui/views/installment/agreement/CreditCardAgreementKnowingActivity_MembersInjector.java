/*
 * Gives a CreditCardAgreementKnowingActivity its tracker by calling the stored provider once per
 * injectMembers call and assigning the value straight to the activity's tracker field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementKnowingActivity_MembersInjector implements MembersInjector<CreditCardAgreementKnowingActivity> {
  @Override
  public void injectMembers(CreditCardAgreementKnowingActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(CreditCardAgreementKnowingActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * The provider is stored without being called or checked for null.
   */
  public CreditCardAgreementKnowingActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
