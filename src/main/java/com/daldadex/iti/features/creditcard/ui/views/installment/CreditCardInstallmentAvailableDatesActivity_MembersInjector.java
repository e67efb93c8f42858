/*
 * Injects a tracker and a view model into a CreditCardInstallmentAvailableDatesActivity.
 * injectMembers takes one value from each stored provider, tracker first, and each public static
 * setter writes the matching field of the activity directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentAvailableDatesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentAvailableDatesActivity_MembersInjector implements MembersInjector<CreditCardInstallmentAvailableDatesActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentAvailableDatesActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardInstallmentAvailableDatesActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardInstallmentAvailableDatesActivity instance,
      CreditCardInstallmentAvailableDatesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInstallmentAvailableDatesViewModel> viewModelProvider;

  /**
   * No provider is called here, so nothing is created until injectMembers runs.
   */
  public CreditCardInstallmentAvailableDatesActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardInstallmentAvailableDatesViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
