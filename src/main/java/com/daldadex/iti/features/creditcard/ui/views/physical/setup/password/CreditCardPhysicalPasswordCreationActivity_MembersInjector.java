package com.daldadex.iti.features.creditcard.ui.views.physical.setup.password;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password.CreditCardPhysicalPasswordCreationViewModel;

import dagger.MembersInjector;

/**
 * Sets viewModel and tracker directly, so both activity fields must stay visible to this package.
 */
public final class CreditCardPhysicalPasswordCreationActivity_MembersInjector implements MembersInjector<CreditCardPhysicalPasswordCreationActivity> {
  /**
   * A null view model is stored without a check.
   */
  public static void injectViewModel(CreditCardPhysicalPasswordCreationActivity instance, CreditCardPhysicalPasswordCreationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardPhysicalPasswordCreationActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
