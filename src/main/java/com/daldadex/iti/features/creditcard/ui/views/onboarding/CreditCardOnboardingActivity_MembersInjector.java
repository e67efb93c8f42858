package com.daldadex.iti.features.creditcard.ui.views.onboarding;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Only the tracker field is set, and it must stay visible to this package.
 */
public final class CreditCardOnboardingActivity_MembersInjector implements MembersInjector<CreditCardOnboardingActivity> {
  public static void injectTracker(CreditCardOnboardingActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
