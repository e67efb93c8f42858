package com.daldadex.iti.features.creditcard.ui.views.reissue;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.reissue.CreditCardReIssueReasonsViewModel;

import dagger.MembersInjector;

/**
 * The order of these two setters carries no meaning, since each touches only its own field on the
 * reasons activity.
 */
public final class CreditCardReIssueReasonsActivity_MembersInjector implements MembersInjector<CreditCardReIssueReasonsActivity> {
    public static void injectViewModel(CreditCardReIssueReasonsActivity instance, CreditCardReIssueReasonsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardReIssueReasonsActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }
}
