/*
 * Dagger members injector for IncreasePixLimitsActivity, which needs a PixKeyTracker and an
 * IncreasePixLimitsViewModel. The constructor keeps their providers, and injectMembers asks each
 * once and assigns the results to the activity's tracker and viewModel fields, tracker first.
 */
package com.daldadex.iti.features.pixkey.ui.increasepixlimits;

import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IncreasePixLimitsActivity_MembersInjector implements MembersInjector<IncreasePixLimitsActivity> {
  private final Provider<PixKeyTracker> trackerProvider;

  private final Provider<IncreasePixLimitsViewModel> viewModelProvider;

  /**
   * Stores the providers without calling them.
   */
  public IncreasePixLimitsActivity_MembersInjector(Provider<PixKeyTracker> trackerProvider, Provider<IncreasePixLimitsViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IncreasePixLimitsActivity> create(Provider<PixKeyTracker> trackerProvider, Provider<IncreasePixLimitsViewModel> viewModelProvider) {
    return new IncreasePixLimitsActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(IncreasePixLimitsActivity instance) {
    // Injecting again overwrites both fields with whatever the providers return at that time.
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(IncreasePixLimitsActivity instance, PixKeyTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(IncreasePixLimitsActivity instance, IncreasePixLimitsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
