package com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Both assignments skip null checks and overwrite any earlier value. Router and tracker must stay
 * visible to this package.
 */
public final class CreditCardPhysicalLateDeliveryActivity_MembersInjector implements MembersInjector<CreditCardPhysicalLateDeliveryActivity> {
  public static void injectRouter(CreditCardPhysicalLateDeliveryActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(CreditCardPhysicalLateDeliveryActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
