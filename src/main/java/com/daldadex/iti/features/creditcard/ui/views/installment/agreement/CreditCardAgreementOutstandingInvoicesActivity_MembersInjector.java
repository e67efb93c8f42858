/*
 * Injects a CreditCardAgreementOutstandingInvoicesActivity with a tracker and a
 * CreditCardAgreementOutstandingInvoiceViewModel. injectMembers calls each stored provider once,
 * tracker first, and each static setter writes the value into the activity's field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementOutstandingInvoiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementOutstandingInvoicesActivity_MembersInjector implements MembersInjector<CreditCardAgreementOutstandingInvoicesActivity> {
  @Override
  public void injectMembers(CreditCardAgreementOutstandingInvoicesActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardAgreementOutstandingInvoicesActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardAgreementOutstandingInvoicesActivity instance,
      CreditCardAgreementOutstandingInvoiceViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardAgreementOutstandingInvoiceViewModel> viewModelProvider;

  /**
   * Providers are stored as given; none is called until injectMembers.
   */
  public CreditCardAgreementOutstandingInvoicesActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardAgreementOutstandingInvoiceViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
