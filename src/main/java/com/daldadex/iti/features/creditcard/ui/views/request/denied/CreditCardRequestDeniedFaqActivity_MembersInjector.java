package com.daldadex.iti.features.creditcard.ui.views.request.denied;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel;

import dagger.MembersInjector;

/**
 * Sets the FAQ activity's tracker and view model, and each call replaces the previous reference
 * without checking it.
 */
public final class CreditCardRequestDeniedFaqActivity_MembersInjector implements MembersInjector<CreditCardRequestDeniedFaqActivity> {
    public static void injectTracker(CreditCardRequestDeniedFaqActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModel(CreditCardRequestDeniedFaqActivity instance, CreditCardRequestDeniedFaqViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
