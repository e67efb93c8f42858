/*
 * Sets the view model and tracker of CreditCardAgreementLastInformation from two stored providers.
 * injectMembers calls each once, view model first, and hands the value to a public static setter
 * that assigns the field directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementRequestViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementLastInformation_MembersInjector implements MembersInjector<CreditCardAgreementLastInformation> {
  @Override
  public void injectMembers(CreditCardAgreementLastInformation instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(CreditCardAgreementLastInformation instance,
      CreditCardAgreementRequestViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardAgreementLastInformation instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  private final Provider<CreditCardAgreementRequestViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * Providers are only stored here, with no null check.
   */
  public CreditCardAgreementLastInformation_MembersInjector(
      Provider<CreditCardAgreementRequestViewModel> viewModelProvider,
      Provider<CreditCardAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }
}
