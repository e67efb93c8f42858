/*
 * Injects only the analytics tracker into a CreditCardOnboardingActivity: injectMembers fetches
 * one CreditCardAdobeTracker from the stored Provider and assigns it to the activity's tracker
 * field.
 */
package com.daldadex.iti.features.creditcard.ui.views.onboarding;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardOnboardingActivity_MembersInjector implements MembersInjector<CreditCardOnboardingActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardOnboardingActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardOnboardingActivity> create(Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardOnboardingActivity_MembersInjector(trackerProvider);
  }

  /**
   * get() runs on every call, so injecting the same activity twice replaces its tracker with
   * whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(CreditCardOnboardingActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }


  public static void injectTracker(CreditCardOnboardingActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
