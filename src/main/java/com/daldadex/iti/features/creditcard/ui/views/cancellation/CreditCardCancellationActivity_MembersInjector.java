/*
 * Fills the tracker and viewModel fields of a CreditCardCancellationActivity once it exists.
 * injectMembers pulls one CreditCardAdobeTracker and one CreditCardCancellationViewModel from the
 * stored providers and writes them through injectTracker and then injectViewModel. Either static
 * method can also be called alone to set a single field.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardCancellationActivity_MembersInjector implements MembersInjector<CreditCardCancellationActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardCancellationViewModel> viewModelProvider;

  public CreditCardCancellationActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardCancellationViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreditCardCancellationActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardCancellationViewModel> viewModelProvider) {
    return new CreditCardCancellationActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CreditCardCancellationActivity instance) {
    injectTracker(instance, trackerProvider.get());
    // The view model provider is only asked after the tracker has been stored, so if it throws,
    // the activity keeps the new tracker but no new view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardCancellationActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardCancellationActivity instance,
      CreditCardCancellationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
