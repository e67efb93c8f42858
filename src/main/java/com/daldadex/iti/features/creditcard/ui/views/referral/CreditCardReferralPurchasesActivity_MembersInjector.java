package com.daldadex.iti.features.creditcard.ui.views.referral;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralPurchasesViewModel;

import dagger.MembersInjector;

/**
 * These assignments name the activity's fields directly, so renaming tracker or viewModel there
 * stops this class from compiling.
 */
public final class CreditCardReferralPurchasesActivity_MembersInjector implements MembersInjector<CreditCardReferralPurchasesActivity> {
    public static void injectTracker(CreditCardReferralPurchasesActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModel(CreditCardReferralPurchasesActivity instance, CreditCardReferralPurchasesViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
