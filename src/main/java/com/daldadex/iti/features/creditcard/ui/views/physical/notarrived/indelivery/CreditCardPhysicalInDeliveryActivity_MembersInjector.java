/*
 * Supplies a CreditCardPhysicalInDeliveryActivity with its analytics tracker: injectMembers asks
 * the stored Provider for a CreditCardAdobeTracker and writes it to the activity's tracker field.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalInDeliveryActivity_MembersInjector implements MembersInjector<CreditCardPhysicalInDeliveryActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardPhysicalInDeliveryActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardPhysicalInDeliveryActivity> create(Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardPhysicalInDeliveryActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CreditCardPhysicalInDeliveryActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }


  /**
   * Assigns the field directly, so the activity's tracker must be visible within this package; a
   * second call replaces the earlier value.
   */
  public static void injectTracker(CreditCardPhysicalInDeliveryActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
