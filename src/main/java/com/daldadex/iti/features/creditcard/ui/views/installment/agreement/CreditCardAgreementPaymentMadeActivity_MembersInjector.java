/*
 * Fills the tracker and view model of a CreditCardAgreementPaymentMadeActivity from two providers
 * kept since construction. injectMembers calls each once, tracker first, and passes the result to
 * a public static setter that assigns the field directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementPaymentMadeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementPaymentMadeActivity_MembersInjector implements MembersInjector<CreditCardAgreementPaymentMadeActivity> {
  @Override
  public void injectMembers(CreditCardAgreementPaymentMadeActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardAgreementPaymentMadeActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardAgreementPaymentMadeActivity instance,
      CreditCardAgreementPaymentMadeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardAgreementPaymentMadeViewModel> viewModelProvider;

  /**
   * No provider is called or checked for null here.
   */
  public CreditCardAgreementPaymentMadeActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardAgreementPaymentMadeViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
