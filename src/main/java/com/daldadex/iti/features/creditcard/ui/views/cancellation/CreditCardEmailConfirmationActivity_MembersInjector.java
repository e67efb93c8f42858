package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.cancellation.CancellationTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardEmailConfirmationViewModel;

import dagger.MembersInjector;

/**
 * Assigns the view model, tracker and router fields directly. Each call replaces the previous
 * value.
 */
public final class CreditCardEmailConfirmationActivity_MembersInjector implements MembersInjector<CreditCardEmailConfirmationActivity> {
  public static void injectViewModel(CreditCardEmailConfirmationActivity instance,
      CreditCardEmailConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * This tracker is a CancellationTracker rather than CreditCardAdobeTracker, and the activity
   * field type must match it.
   */
  public static void injectTracker(CreditCardEmailConfirmationActivity instance,
      CancellationTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardEmailConfirmationActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
