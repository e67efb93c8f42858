package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Sets the tracker and router fields directly, replacing whatever the activity held before.
 */
public final class CreditCardCancellationSuccessActivity_MembersInjector implements MembersInjector<CreditCardCancellationSuccessActivity> {
  public static void injectTracker(CreditCardCancellationSuccessActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardCancellationSuccessActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
