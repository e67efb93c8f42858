package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationViewModel;

import dagger.MembersInjector;

/**
 * Sets the tracker and view model fields directly. Both fields need package visibility and are
 * replaced on every call.
 */
public final class CreditCardCancellationActivity_MembersInjector implements MembersInjector<CreditCardCancellationActivity> {
  public static void injectTracker(CreditCardCancellationActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardCancellationActivity instance,
      CreditCardCancellationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
