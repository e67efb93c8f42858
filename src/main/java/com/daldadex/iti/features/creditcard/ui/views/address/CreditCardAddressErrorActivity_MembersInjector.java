/*
 * Fills the tracker field of a CreditCardAddressErrorActivity after the activity exists.
 * injectMembers asks the stored provider for a CreditCardAdobeTracker and writes it through
 * injectTracker, which can also be called alone to set the field from a given instance.
 */
package com.daldadex.iti.features.creditcard.ui.views.address;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardAddressErrorActivity_MembersInjector implements MembersInjector<CreditCardAddressErrorActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardAddressErrorActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardAddressErrorActivity> create(Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardAddressErrorActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CreditCardAddressErrorActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }


  /**
   * Assigns the field directly, so tracker must be visible within this package; a null argument is
   * stored as is.
   */
  public static void injectTracker(CreditCardAddressErrorActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
