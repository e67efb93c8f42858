package com.daldadex.iti.features.creditcard.ui.views.request.denied;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the FAQ activity's tracker and view model, and each call replaces the previous reference
 * without checking it.
 */
public final class CreditCardRequestDeniedFaqActivity_MembersInjector implements MembersInjector<CreditCardRequestDeniedFaqActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardRequestDeniedFaqViewModel> viewModelProvider;

  public CreditCardRequestDeniedFaqActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRequestDeniedFaqViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreditCardRequestDeniedFaqActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRequestDeniedFaqViewModel> viewModelProvider) {
    return new CreditCardRequestDeniedFaqActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CreditCardRequestDeniedFaqActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }


    public static void injectTracker(CreditCardRequestDeniedFaqActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModel(CreditCardRequestDeniedFaqActivity instance, CreditCardRequestDeniedFaqViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
