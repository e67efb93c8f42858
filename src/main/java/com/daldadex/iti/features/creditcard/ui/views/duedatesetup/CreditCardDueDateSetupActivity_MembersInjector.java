package com.daldadex.iti.features.creditcard.ui.views.duedatesetup;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.duedatesetup.CreditCardDueDateSetupViewModel;

import dagger.MembersInjector;

/**
 * Assigns the tracker and view model fields directly. Neither method checks for null, so the
 * activity keeps whatever value is passed.
 */
public final class CreditCardDueDateSetupActivity_MembersInjector implements MembersInjector<CreditCardDueDateSetupActivity> {
  public static void injectTracker(CreditCardDueDateSetupActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardDueDateSetupActivity instance,
      CreditCardDueDateSetupViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
