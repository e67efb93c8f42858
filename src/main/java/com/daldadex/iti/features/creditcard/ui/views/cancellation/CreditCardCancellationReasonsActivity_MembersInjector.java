package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationReasonsViewModel;

import dagger.MembersInjector;

/**
 * Writes the view model and tracker fields directly. The two methods touch separate fields, so the
 * order of the calls does not matter.
 */
public final class CreditCardCancellationReasonsActivity_MembersInjector implements MembersInjector<CreditCardCancellationReasonsActivity> {
  public static void injectViewModel(CreditCardCancellationReasonsActivity instance,
      CreditCardCancellationReasonsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardCancellationReasonsActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
