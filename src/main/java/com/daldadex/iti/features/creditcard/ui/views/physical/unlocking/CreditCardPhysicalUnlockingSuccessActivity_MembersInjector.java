package com.daldadex.iti.features.creditcard.ui.views.physical.unlocking;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

/**
 * Assigns the tracker and routes after the activity is built. Calling either method again
 * overwrites the earlier value.
 */
public final class CreditCardPhysicalUnlockingSuccessActivity_MembersInjector implements MembersInjector<CreditCardPhysicalUnlockingSuccessActivity> {
    public static void injectTracker(CreditCardPhysicalUnlockingSuccessActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRoutes(CreditCardPhysicalUnlockingSuccessActivity instance, CreditCardRoutes routes) {
        instance.routes = routes;
    }
}
