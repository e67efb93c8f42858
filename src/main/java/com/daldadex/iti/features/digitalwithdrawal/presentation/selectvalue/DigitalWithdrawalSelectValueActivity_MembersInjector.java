/*
 * Fills four fields of a DigitalWithdrawalSelectValueActivity from providers given at
 * construction. injectMembers calls get() on each provider in a fixed order (tracker, view model,
 * limit dialog, router) and passes each result to a matching static setter, so one injection pass
 * makes one lookup per field. Each static setter writes a single field and can be called on its
 * own without touching the others.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;
import com.daldadex.iti.flows.limits.dialog.LimitWithdrawalDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalWithdrawalSelectValueActivity_MembersInjector implements MembersInjector<DigitalWithdrawalSelectValueActivity> {
  private final Provider<DigitalWithdrawalAdobeTracker> trackerProvider;

  private final Provider<DigitalWithdrawalSelectValueViewModel> viewModelProvider;

  private final Provider<LimitWithdrawalDialog> limitWithdrawalDialogProvider;

  private final Provider<ModularizationRouter> routerProvider;

  /**
   * The providers are only stored here; none is read until injectMembers runs.
   */
  public DigitalWithdrawalSelectValueActivity_MembersInjector(Provider<DigitalWithdrawalAdobeTracker> trackerProvider, Provider<DigitalWithdrawalSelectValueViewModel> viewModelProvider, Provider<LimitWithdrawalDialog> limitWithdrawalDialogProvider, Provider<ModularizationRouter> routerProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.limitWithdrawalDialogProvider = limitWithdrawalDialogProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(DigitalWithdrawalSelectValueActivity instance) {
    // Each get() is a separate lookup, so if a later provider throws, the fields set before it
    // stay assigned.
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectLimitWithdrawalDialog(instance, limitWithdrawalDialogProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectTracker(DigitalWithdrawalSelectValueActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(DigitalWithdrawalSelectValueActivity instance,
      DigitalWithdrawalSelectValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLimitWithdrawalDialog(DigitalWithdrawalSelectValueActivity instance,
      LimitWithdrawalDialog limitWithdrawalDialog) {
    instance.limitWithdrawalDialog = limitWithdrawalDialog;
  }

  public static void injectRouter(DigitalWithdrawalSelectValueActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
