/*
 * Sets the confirmation view model, router and charge tracker on the batch charge confirmation
 * activity. Three providers are held from construction. injectMembers takes one value from each,
 * in view model, router, tracker order, and passes it to the matching static setter. The view
 * model type is the same ChargeConfirmationViewModel that the single-charge confirmation injector
 * supplies, so both screens depend on that shared class.
 */
package com.daldadex.iti.features.receive.presentation.contactlist.batchcharge;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker;
import com.daldadex.iti.features.receive.presentation.contactlist.ChargeConfirmationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchChargeConfirmationActivity_MembersInjector implements MembersInjector<BatchChargeConfirmationActivity> {
  private final Provider<ChargeConfirmationViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<ContactChargeAnalyticsTracker> trackerProvider;

  public BatchChargeConfirmationActivity_MembersInjector(
      Provider<ChargeConfirmationViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<ContactChargeAnalyticsTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BatchChargeConfirmationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // If routerProvider.get() throws, the view model stays assigned and the tracker does not,
    // which leaves the activity only partly filled.
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(BatchChargeConfirmationActivity instance,
      ChargeConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(BatchChargeConfirmationActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(BatchChargeConfirmationActivity instance,
      ContactChargeAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
