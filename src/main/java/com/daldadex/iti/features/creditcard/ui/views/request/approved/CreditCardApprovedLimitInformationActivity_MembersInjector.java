package com.daldadex.iti.features.creditcard.ui.views.request.approved;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.approved.CreditCardApprovedLimitInformationViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

/**
 * Four independent setters. The activity holds both a ModularizationRouter and CreditCardRoutes,
 * which arrive through separate methods, so either can change without touching the other.
 */
public final class CreditCardApprovedLimitInformationActivity_MembersInjector implements MembersInjector<CreditCardApprovedLimitInformationActivity> {
    public static void injectTracker(CreditCardApprovedLimitInformationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(CreditCardApprovedLimitInformationActivity instance, ModularizationRouter router) {
        instance.router = router;
    }

    public static void injectViewModel(CreditCardApprovedLimitInformationActivity instance, CreditCardApprovedLimitInformationViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * This fills creditCardRoutes, which is separate from the router field set above.
     */
    public static void injectRoutes(CreditCardApprovedLimitInformationActivity instance, CreditCardRoutes creditCardRoutes) {
        instance.creditCardRoutes = creditCardRoutes;
    }
}
