/*
 * Fills three fields of a CreditCardEmailConfirmationActivity: its view model, its tracker and its
 * router. injectMembers pulls one value from each stored provider in that order and writes each
 * through a static inject method, which callers may also invoke one at a time. The tracker field
 * here receives a CancellationTracker, not the CreditCardAdobeTracker used by the other injectors
 * in this package group.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.cancellation.CancellationTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardEmailConfirmationViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardEmailConfirmationActivity_MembersInjector implements MembersInjector<CreditCardEmailConfirmationActivity> {
  private final Provider<CreditCardEmailConfirmationViewModel> viewModelProvider;

  private final Provider<CancellationTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public CreditCardEmailConfirmationActivity_MembersInjector(Provider<CreditCardEmailConfirmationViewModel> viewModelProvider, Provider<CancellationTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardEmailConfirmationActivity> create(Provider<CreditCardEmailConfirmationViewModel> viewModelProvider, Provider<CancellationTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardEmailConfirmationActivity_MembersInjector(viewModelProvider, trackerProvider, routerProvider);
  }

  /**
   * Each assignment happens before the next provider is asked, so a failure in a later provider
   * leaves the fields set by earlier steps in place.
   */
  @Override
  public void injectMembers(CreditCardEmailConfirmationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(CreditCardEmailConfirmationActivity instance,
      CreditCardEmailConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The parameter type must match the declared type of the activity's tracker field for this
   * assignment to compile.
   */
  public static void injectTracker(CreditCardEmailConfirmationActivity instance,
      CancellationTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardEmailConfirmationActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
