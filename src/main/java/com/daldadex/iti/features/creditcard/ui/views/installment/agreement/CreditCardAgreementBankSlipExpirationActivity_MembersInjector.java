/*
 * Injects a CreditCardAgreementBankSlipExpirationActivity with a tracker and a
 * CreditCardInstallmentBankSlipExpirationViewModel. injectMembers calls each stored provider once,
 * tracker first, and each public static setter writes the value into the activity's field.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentBankSlipExpirationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementBankSlipExpirationActivity_MembersInjector implements MembersInjector<CreditCardAgreementBankSlipExpirationActivity> {
  @Override
  public void injectMembers(CreditCardAgreementBankSlipExpirationActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModelBankSlip(instance, viewModelBankSlipProvider.get());
  }

  public static void injectTracker(CreditCardAgreementBankSlipExpirationActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The value lands in the field viewModelBankSlip, not viewModel, so code that reads the activity
   * must use that name.
   */
  public static void injectViewModelBankSlip(CreditCardAgreementBankSlipExpirationActivity instance,
      CreditCardInstallmentBankSlipExpirationViewModel viewModelBankSlip) {
    instance.viewModelBankSlip = viewModelBankSlip;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInstallmentBankSlipExpirationViewModel> viewModelBankSlipProvider;

  public CreditCardAgreementBankSlipExpirationActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardInstallmentBankSlipExpirationViewModel> viewModelBankSlipProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelBankSlipProvider = viewModelBankSlipProvider;
  }
}
