package com.daldadex.iti.features.creditcard.ui.views.referral;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

/**
 * Tracker and router are set independently, and nothing here ensures both are called before the
 * activity uses them.
 */
public final class CreditCardReferralExplanationActivity_MembersInjector implements MembersInjector<CreditCardReferralExplanationActivity> {
    public static void injectTracker(CreditCardReferralExplanationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(CreditCardReferralExplanationActivity instance, ModularizationRouter router) {
        instance.router = router;
    }
}
