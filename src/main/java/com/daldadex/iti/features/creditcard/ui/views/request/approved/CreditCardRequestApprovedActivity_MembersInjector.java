package com.daldadex.iti.features.creditcard.ui.views.request.approved;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Only the tracker and router are injected here, so this screen gets no view model through this
 * class.
 */
public final class CreditCardRequestApprovedActivity_MembersInjector implements MembersInjector<CreditCardRequestApprovedActivity> {
    public static void injectTracker(CreditCardRequestApprovedActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(CreditCardRequestApprovedActivity instance, ModularizationRouter router) {
        instance.router = router;
    }
}
