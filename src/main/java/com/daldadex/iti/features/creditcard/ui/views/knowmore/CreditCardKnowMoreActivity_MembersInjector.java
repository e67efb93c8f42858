package com.daldadex.iti.features.creditcard.ui.views.knowmore;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel;

import dagger.MembersInjector;

/**
 * Writes tracker and viewModel straight into the activity, so both fields must stay visible to
 * this package.
 */
public final class CreditCardKnowMoreActivity_MembersInjector implements MembersInjector<CreditCardKnowMoreActivity> {
  public static void injectTracker(CreditCardKnowMoreActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardKnowMoreActivity instance, CreditCardRequestDeniedFaqViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
