/*
 * Fills the tracker field of a CreditCardConsultCreditInformationActivity. injectMembers asks the
 * stored provider for a CreditCardAdobeTracker on every call and writes it through injectTracker,
 * which can also set the field directly from a given instance without any provider.
 */
package com.daldadex.iti.features.creditcard.ui.views.creditinformation;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardConsultCreditInformationActivity_MembersInjector implements MembersInjector<CreditCardConsultCreditInformationActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardConsultCreditInformationActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardConsultCreditInformationActivity> create(Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardConsultCreditInformationActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CreditCardConsultCreditInformationActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }


  /**
   * The field is written directly, so tracker must not be private in the activity; a null argument
   * is stored as is.
   */
  public static void injectTracker(CreditCardConsultCreditInformationActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
