package com.daldadex.iti.features.creditcard.ui.views.reissue;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

public final class CreditCardReIssueInformationActivity_MembersInjector implements MembersInjector<CreditCardReIssueInformationActivity> {
    public static void injectTracker(CreditCardReIssueInformationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * The method is named for routes but fills the creditCardRoutes field, so keep both in step
     * when renaming either.
     */
    public static void injectRoutes(CreditCardReIssueInformationActivity instance, CreditCardRoutes creditCardRoutes) {
        instance.creditCardRoutes = creditCardRoutes;
    }
}
