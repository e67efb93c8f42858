package com.daldadex.iti.features.creditcard.ui.views.physical.benefits;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Sets only tracker, directly, so that field must stay visible to this package.
 */
public final class CreditCardPhysicalBenefitsActivity_MembersInjector implements MembersInjector<CreditCardPhysicalBenefitsActivity> {
  public static void injectTracker(CreditCardPhysicalBenefitsActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
