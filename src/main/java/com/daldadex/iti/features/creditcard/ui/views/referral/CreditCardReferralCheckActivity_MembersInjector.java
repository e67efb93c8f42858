package com.daldadex.iti.features.creditcard.ui.views.referral;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralCheckViewModel;

import dagger.MembersInjector;

/**
 * Each method stores the given reference as is, with no check or copy, so the router, view model
 * and tracker arrive exactly as passed.
 */
public final class CreditCardReferralCheckActivity_MembersInjector implements MembersInjector<CreditCardReferralCheckActivity> {
    public static void injectRouter(CreditCardReferralCheckActivity instance, ModularizationRouter router) {
        instance.router = router;
    }

    public static void injectViewModel(CreditCardReferralCheckActivity instance, CreditCardReferralCheckViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardReferralCheckActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }
}
