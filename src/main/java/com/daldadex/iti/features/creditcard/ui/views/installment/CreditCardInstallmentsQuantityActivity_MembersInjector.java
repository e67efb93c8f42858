/*
 * Sets the tracker and view model of a CreditCardInstallmentsQuantityActivity. The constructor
 * keeps two providers, and injectMembers takes one value from each, tracker first, passing it to
 * the public static setter that assigns the field directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentsQuantityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentsQuantityActivity_MembersInjector implements MembersInjector<CreditCardInstallmentsQuantityActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentsQuantityActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardInstallmentsQuantityActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardInstallmentsQuantityActivity instance,
      CreditCardInstallmentsQuantityViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInstallmentsQuantityViewModel> viewModelProvider;

  /**
   * Providers are stored as given, without null checks, and are first used in injectMembers.
   */
  public CreditCardInstallmentsQuantityActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardInstallmentsQuantityViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
