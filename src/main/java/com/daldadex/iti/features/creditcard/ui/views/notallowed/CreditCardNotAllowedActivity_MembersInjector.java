package com.daldadex.iti.features.creditcard.ui.views.notallowed;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Sets tracker and router directly on the activity. Both fields must stay visible to this package,
 * and null is stored unchecked.
 */
public final class CreditCardNotAllowedActivity_MembersInjector implements MembersInjector<CreditCardNotAllowedActivity> {
  public static void injectTracker(CreditCardNotAllowedActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardNotAllowedActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
