/*
 * Supplies a CreditCardPhysicalBenefitsActivity with its analytics tracker: the single stored
 * Provider is queried in injectMembers and the result is written straight to the activity's
 * tracker field.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.benefits;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalBenefitsActivity_MembersInjector implements MembersInjector<CreditCardPhysicalBenefitsActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardPhysicalBenefitsActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardPhysicalBenefitsActivity> create(Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardPhysicalBenefitsActivity_MembersInjector(trackerProvider);
  }

  /**
   * The tracker is looked up only at this point, not when the injector is created, so a provider
   * that fails surfaces here.
   */
  @Override
  public void injectMembers(CreditCardPhysicalBenefitsActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }


  public static void injectTracker(CreditCardPhysicalBenefitsActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
