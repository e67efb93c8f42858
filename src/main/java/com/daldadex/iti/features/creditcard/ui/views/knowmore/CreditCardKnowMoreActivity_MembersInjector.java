/*
 * Sets the tracker and a denied-FAQ view model on a CreditCardKnowMoreActivity. injectMembers asks
 * each stored Provider for a value and passes it to a static setter that assigns the activity
 * field.
 */
package com.daldadex.iti.features.creditcard.ui.views.knowmore;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardKnowMoreActivity_MembersInjector implements MembersInjector<CreditCardKnowMoreActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * The know-more activity is given a CreditCardRequestDeniedFaqViewModel here, from the request
   * view-model package, rather than a view model of its own type.
   */
  private final Provider<CreditCardRequestDeniedFaqViewModel> viewModelProvider;

  public CreditCardKnowMoreActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRequestDeniedFaqViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreditCardKnowMoreActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRequestDeniedFaqViewModel> viewModelProvider) {
    return new CreditCardKnowMoreActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  /**
   * The tracker is set before the view model; if the view-model provider throws, the tracker stays
   * assigned and viewModel keeps its prior value.
   */
  @Override
  public void injectMembers(CreditCardKnowMoreActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }


  public static void injectTracker(CreditCardKnowMoreActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Being static, this lets a caller that already holds a view model set the field without
   * building an injector or any Provider.
   */
  public static void injectViewModel(CreditCardKnowMoreActivity instance, CreditCardRequestDeniedFaqViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
