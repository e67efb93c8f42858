/*
 * Injects a CreditCardInstallmentInputValueActivity with its view model and tracker. injectMembers
 * calls each stored provider once, view model first, and passes the result to the matching static
 * setter, which writes the activity's field directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentInputValueViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentInputValueActivity_MembersInjector implements MembersInjector<CreditCardInstallmentInputValueActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentInputValueActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(CreditCardInstallmentInputValueActivity instance,
      CreditCardInstallmentInputValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardInstallmentInputValueActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  private final Provider<CreditCardInstallmentInputValueViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * Nothing is obtained from the providers until injectMembers runs.
   */
  public CreditCardInstallmentInputValueActivity_MembersInjector(
      Provider<CreditCardInstallmentInputValueViewModel> viewModelProvider,
      Provider<CreditCardAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }
}
