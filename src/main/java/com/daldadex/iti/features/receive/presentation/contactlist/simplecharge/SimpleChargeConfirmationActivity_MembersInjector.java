/*
 * Sets the shared confirmation view model, router and charge tracker on the single-charge
 * confirmation activity, matching the batch confirmation injector field for field. The providers
 * are captured in the constructor and read only inside injectMembers. That method assigns the view
 * model, router and tracker in that order through static setters, which other code may also call
 * to replace a single field.
 */
package com.daldadex.iti.features.receive.presentation.contactlist.simplecharge;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker;
import com.daldadex.iti.features.receive.presentation.contactlist.ChargeConfirmationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleChargeConfirmationActivity_MembersInjector implements MembersInjector<SimpleChargeConfirmationActivity> {
  private final Provider<ChargeConfirmationViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<ContactChargeAnalyticsTracker> trackerProvider;

  public SimpleChargeConfirmationActivity_MembersInjector(
      Provider<ChargeConfirmationViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<ContactChargeAnalyticsTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SimpleChargeConfirmationActivity instance) {
    // Every provider is read on each injection, so a second injectMembers call overwrites all
    // three fields with whatever the providers return at that time.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(SimpleChargeConfirmationActivity instance,
      ChargeConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(SimpleChargeConfirmationActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(SimpleChargeConfirmationActivity instance,
      ContactChargeAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
