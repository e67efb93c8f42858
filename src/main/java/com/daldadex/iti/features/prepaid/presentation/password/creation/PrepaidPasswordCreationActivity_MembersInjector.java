/*
 * Fills a PrepaidPasswordCreationActivity's tracker and viewModel fields from two Providers.
 * create wraps the providers, and injectMembers asks each one for a value and hands it to the
 * matching static setter.
 */
package com.daldadex.iti.features.prepaid.presentation.password.creation;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidPasswordCreationActivity_MembersInjector implements MembersInjector<PrepaidPasswordCreationActivity> {
  private final Provider<PrepaidAnalytics> trackerProvider;

  private final Provider<PrepaidPasswordCreationViewModel> viewModelProvider;

  public PrepaidPasswordCreationActivity_MembersInjector(Provider<PrepaidAnalytics> trackerProvider, Provider<PrepaidPasswordCreationViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrepaidPasswordCreationActivity> create(Provider<PrepaidAnalytics> trackerProvider, Provider<PrepaidPasswordCreationViewModel> viewModelProvider) {
    return new PrepaidPasswordCreationActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrepaidPasswordCreationActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a new analytics
    // object and view model depends on how those providers are scoped, not on this class.
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static so one field can be set without building the injector.
   */
  public static void injectTracker(PrepaidPasswordCreationActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(PrepaidPasswordCreationActivity instance, PrepaidPasswordCreationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
