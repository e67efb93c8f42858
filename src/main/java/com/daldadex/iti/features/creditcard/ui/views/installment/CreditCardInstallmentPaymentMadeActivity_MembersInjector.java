/*
 * Fills the tracker and view model fields of a CreditCardInstallmentPaymentMadeActivity. The
 * constructor stores two providers; injectMembers then calls each once, tracker first, and passes
 * each value to a public static setter that writes the activity's field directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentPaymentMadeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentPaymentMadeActivity_MembersInjector implements MembersInjector<CreditCardInstallmentPaymentMadeActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentPaymentMadeActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardInstallmentPaymentMadeActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardInstallmentPaymentMadeActivity instance,
      CreditCardInstallmentPaymentMadeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInstallmentPaymentMadeViewModel> viewModelProvider;

  /**
   * Providers are neither called nor checked for null here.
   */
  public CreditCardInstallmentPaymentMadeActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardInstallmentPaymentMadeViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
