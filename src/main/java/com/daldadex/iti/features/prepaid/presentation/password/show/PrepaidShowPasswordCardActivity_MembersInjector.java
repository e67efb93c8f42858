/*
 * Gives a PrepaidShowPasswordCardActivity its tracker and viewModel. create stores the two
 * Providers, and injectMembers takes one value from each and assigns it through the static
 * setters.
 */
package com.daldadex.iti.features.prepaid.presentation.password.show;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidShowPasswordCardActivity_MembersInjector implements MembersInjector<PrepaidShowPasswordCardActivity> {
  private final Provider<PrepaidAnalytics> trackerProvider;

  private final Provider<PrepaidShowPasswordViewModel> viewModelProvider;

  public PrepaidShowPasswordCardActivity_MembersInjector(Provider<PrepaidAnalytics> trackerProvider, Provider<PrepaidShowPasswordViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrepaidShowPasswordCardActivity> create(Provider<PrepaidAnalytics> trackerProvider, Provider<PrepaidShowPasswordViewModel> viewModelProvider) {
    return new PrepaidShowPasswordCardActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrepaidShowPasswordCardActivity instance) {
    // Providers are read anew on each call, so any sharing between activities comes from their
    // scoping, not from here.
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must not be private.
   */
  public static void injectTracker(PrepaidShowPasswordCardActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(PrepaidShowPasswordCardActivity instance, PrepaidShowPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
