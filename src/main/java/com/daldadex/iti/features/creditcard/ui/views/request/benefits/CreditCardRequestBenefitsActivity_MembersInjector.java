package com.daldadex.iti.features.creditcard.ui.views.request.benefits;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes;

import dagger.MembersInjector;

/**
 * Besides the shared router, this screen takes CreditProfileRoutes, a routes type distinct from
 * the CreditCardRoutes that sibling screens receive.
 */
public final class CreditCardRequestBenefitsActivity_MembersInjector implements MembersInjector<CreditCardRequestBenefitsActivity> {
    public static void injectTracker(CreditCardRequestBenefitsActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(CreditCardRequestBenefitsActivity instance, ModularizationRouter router) {
        instance.router = router;
    }

    public static void injectCreditProfileRoutes(CreditCardRequestBenefitsActivity instance, CreditProfileRoutes creditProfileRoutes) {
        instance.creditProfileRoutes = creditProfileRoutes;
    }
}
