/*
 * Sets the view model and charge tracker on the charge-value input activity. The stored providers
 * are read only when injectMembers runs, so building this object obtains no dependencies. Each
 * injection then assigns the view model first and the tracker second.
 */
package com.daldadex.iti.features.receive.presentation.contactlist;

import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputChargeValueActivity_MembersInjector implements MembersInjector<InputChargeValueActivity> {
  private final Provider<InputChargeValueViewModel> viewModelProvider;

  private final Provider<ContactChargeAnalyticsTracker> trackerProvider;

  public InputChargeValueActivity_MembersInjector(Provider<InputChargeValueViewModel> viewModelProvider,
      Provider<ContactChargeAnalyticsTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(InputChargeValueActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static, so other code can set this one field directly without any provider. A null instance
   * throws NullPointerException.
   */
  public static void injectViewModel(InputChargeValueActivity instance,
      InputChargeValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(InputChargeValueActivity instance,
      ContactChargeAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
