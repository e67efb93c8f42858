/*
 * Sets the tracker and view model of a CreditCardInstallmentOptionsActivity. The constructor keeps
 * two providers, and each injectMembers call takes one value from each, tracker first, handing it
 * to a public static setter that assigns the field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentOptionsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentOptionsActivity_MembersInjector implements MembersInjector<CreditCardInstallmentOptionsActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentOptionsActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardInstallmentOptionsActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Can be called directly to place a view model without going through a provider.
   */
  public static void injectViewModel(CreditCardInstallmentOptionsActivity instance,
      CreditCardInstallmentOptionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInstallmentOptionsViewModel> viewModelProvider;

  public CreditCardInstallmentOptionsActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardInstallmentOptionsViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
