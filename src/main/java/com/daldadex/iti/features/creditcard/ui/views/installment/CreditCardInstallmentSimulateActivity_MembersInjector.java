/*
 * Gives a CreditCardInstallmentSimulateActivity its tracker by calling the stored provider once
 * per injectMembers call and writing the result straight into the activity's tracker field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentSimulateActivity_MembersInjector implements MembersInjector<CreditCardInstallmentSimulateActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentSimulateActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Sets the field without any provider; a null instance throws NullPointerException.
   */
  public static void injectTracker(CreditCardInstallmentSimulateActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardInstallmentSimulateActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
