package com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Assigns just the tracker field, which must therefore stay visible to this package.
 */
public final class CreditCardPhysicalInDeliveryActivity_MembersInjector implements MembersInjector<CreditCardPhysicalInDeliveryActivity> {
  public static void injectTracker(CreditCardPhysicalInDeliveryActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
