/*
 * Fills PrepaidUnlockCardActivity's tracker, router and viewModel from three Providers. create
 * stores them, and injectMembers reads one value from each, in that order, and passes it to the
 * matching static setter.
 */
package com.daldadex.iti.features.prepaid.presentation.unlockcard;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidUnlockCardActivity_MembersInjector implements MembersInjector<PrepaidUnlockCardActivity> {
  private final Provider<PrepaidAnalytics> trackerProvider;

  /**
   * Typed as ModularizationRouter, unlike the reissue screen's V4 router.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<PrepaidUnlockCardViewModel> viewModelProvider;

  public PrepaidUnlockCardActivity_MembersInjector(Provider<PrepaidAnalytics> trackerProvider, Provider<ModularizationRouter> routerProvider, Provider<PrepaidUnlockCardViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrepaidUnlockCardActivity> create(Provider<PrepaidAnalytics> trackerProvider, Provider<ModularizationRouter> routerProvider, Provider<PrepaidUnlockCardViewModel> viewModelProvider) {
    return new PrepaidUnlockCardActivity_MembersInjector(trackerProvider, routerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrepaidUnlockCardActivity instance) {
    // A throwing Provider stops the sequence, so the later fields stay unset. Each call may yield
    // new instances, depending on the providers' scope.
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(PrepaidUnlockCardActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }

  /**
   * Assigns the field directly, so the activity's router must not be private.
   */
  public static void injectRouter(PrepaidUnlockCardActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectViewModel(PrepaidUnlockCardActivity instance, PrepaidUnlockCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
