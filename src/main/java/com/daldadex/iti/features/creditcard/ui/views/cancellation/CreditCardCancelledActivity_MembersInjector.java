package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Assigns the tracker and router fields directly. The fields must stay non-private for this
 * package-level access.
 */
public final class CreditCardCancelledActivity_MembersInjector implements MembersInjector<CreditCardCancelledActivity> {
  public static void injectTracker(CreditCardCancelledActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardCancelledActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
