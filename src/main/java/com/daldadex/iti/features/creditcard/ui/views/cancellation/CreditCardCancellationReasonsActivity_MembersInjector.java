/*
 * Fills the viewModel and tracker fields of a CreditCardCancellationReasonsActivity after it
 * exists. injectMembers queries the CreditCardCancellationReasonsViewModel provider first and the
 * CreditCardAdobeTracker provider second, and writes each value with its own static method. Those
 * methods can also be called alone with instances already in hand.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationReasonsViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardCancellationReasonsActivity_MembersInjector implements MembersInjector<CreditCardCancellationReasonsActivity> {
  private final Provider<CreditCardCancellationReasonsViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardCancellationReasonsActivity_MembersInjector(Provider<CreditCardCancellationReasonsViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardCancellationReasonsActivity> create(Provider<CreditCardCancellationReasonsViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardCancellationReasonsActivity_MembersInjector(viewModelProvider, trackerProvider);
  }

  @Override
  public void injectMembers(CreditCardCancellationReasonsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // If the view model provider throws, the tracker provider is never asked and neither field
    // changes. If the tracker provider throws, the view model has already been assigned.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(CreditCardCancellationReasonsActivity instance,
      CreditCardCancellationReasonsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardCancellationReasonsActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
