package com.daldadex.iti.features.creditcard.ui.views.physical.setup.success;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

/**
 * Sets tracker and two routers directly, so these fields must stay visible to this package.
 */
public final class CreditCardPhysicalSetupSuccessActivity_MembersInjector implements MembersInjector<CreditCardPhysicalSetupSuccessActivity> {
  public static void injectTracker(CreditCardPhysicalSetupSuccessActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCreditCardRoutes(CreditCardPhysicalSetupSuccessActivity instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }

  /**
   * modularizationRouter and creditCardRoutes are separate fields of different types. Each is set
   * only by its own method.
   */
  public static void injectModularizationRouter(CreditCardPhysicalSetupSuccessActivity instance, ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }
}
