/*
 * Fills the password confirmation activity's view model and tracker fields. A Provider is kept for
 * each. injectMembers asks the view model provider first and then the tracker provider, and passes
 * each value to a static inject method that writes the field directly. Those static methods also
 * let a single field be set on its own.
 */
package com.daldadex.iti.features.prepaid.presentation.password.confirmation;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidPasswordConfirmationActivity_MembersInjector implements MembersInjector<PrepaidPasswordConfirmationActivity> {
  private final Provider<PrepaidPasswordConfirmationViewModel> viewModelProvider;

  private final Provider<PrepaidAnalytics> trackerProvider;

  public PrepaidPasswordConfirmationActivity_MembersInjector(Provider<PrepaidPasswordConfirmationViewModel> viewModelProvider, Provider<PrepaidAnalytics> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PrepaidPasswordConfirmationActivity> create(Provider<PrepaidPasswordConfirmationViewModel> viewModelProvider, Provider<PrepaidAnalytics> trackerProvider) {
    return new PrepaidPasswordConfirmationActivity_MembersInjector(viewModelProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PrepaidPasswordConfirmationActivity instance) {
    // Each provider is queried at this point, so the activity receives the instances the providers
    // hand out when injection runs.
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(PrepaidPasswordConfirmationActivity instance, PrepaidPasswordConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(PrepaidPasswordConfirmationActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }
}
