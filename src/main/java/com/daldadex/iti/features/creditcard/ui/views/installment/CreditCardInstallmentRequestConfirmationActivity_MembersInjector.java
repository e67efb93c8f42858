/*
 * Injects a CreditCardInstallmentRequestConfirmationActivity with a tracker and a view model, both
 * held as providers since construction. injectMembers asks each provider for one value, tracker
 * first, and each static setter assigns the matching field on the activity.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentRequestConfirmationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentRequestConfirmationActivity_MembersInjector implements MembersInjector<CreditCardInstallmentRequestConfirmationActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentRequestConfirmationActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardInstallmentRequestConfirmationActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardInstallmentRequestConfirmationActivity instance,
      CreditCardInstallmentRequestConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInstallmentRequestConfirmationViewModel> viewModelProvider;

  /**
   * No value is created here; the providers are only stored.
   */
  public CreditCardInstallmentRequestConfirmationActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardInstallmentRequestConfirmationViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
