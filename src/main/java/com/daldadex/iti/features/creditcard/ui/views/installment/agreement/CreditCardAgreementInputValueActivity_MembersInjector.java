/*
 * Fills the tracker and view model of a CreditCardAgreementInputValueActivity. The constructor
 * stores two providers, and injectMembers takes one value from each, tracker first, passing it to
 * a public static setter that writes the field directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementInputValueViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAgreementInputValueActivity_MembersInjector implements MembersInjector<CreditCardAgreementInputValueActivity> {
  @Override
  public void injectMembers(CreditCardAgreementInputValueActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardAgreementInputValueActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardAgreementInputValueActivity instance,
      CreditCardAgreementInputValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardAgreementInputValueViewModel> viewModelProvider;

  /**
   * Nothing is obtained from the providers until injectMembers runs.
   */
  public CreditCardAgreementInputValueActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardAgreementInputValueViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
