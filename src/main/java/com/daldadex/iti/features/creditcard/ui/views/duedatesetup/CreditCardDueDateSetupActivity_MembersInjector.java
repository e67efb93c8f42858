/*
 * Fills the tracker and viewModel fields of a CreditCardDueDateSetupActivity. injectMembers takes
 * a CreditCardAdobeTracker and then a CreditCardDueDateSetupViewModel from the stored providers
 * and assigns each with its static inject method. Those methods also work alone when the values
 * are already available.
 */
package com.daldadex.iti.features.creditcard.ui.views.duedatesetup;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.duedatesetup.CreditCardDueDateSetupViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardDueDateSetupActivity_MembersInjector implements MembersInjector<CreditCardDueDateSetupActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardDueDateSetupViewModel> viewModelProvider;

  public CreditCardDueDateSetupActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardDueDateSetupViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreditCardDueDateSetupActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardDueDateSetupViewModel> viewModelProvider) {
    return new CreditCardDueDateSetupActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CreditCardDueDateSetupActivity instance) {
    injectTracker(instance, trackerProvider.get());
    // The view model is requested only after the tracker is stored, so an exception from the view
    // model provider leaves the tracker set and the view model field unchanged.
    injectViewModel(instance, viewModelProvider.get());
  }


  public static void injectTracker(CreditCardDueDateSetupActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardDueDateSetupActivity instance,
      CreditCardDueDateSetupViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
