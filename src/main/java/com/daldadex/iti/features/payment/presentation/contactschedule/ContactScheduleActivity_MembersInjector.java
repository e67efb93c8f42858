/*
 * Fills ContactScheduleActivity's view model and analytics tracker from two Providers.
 * injectMembers takes one value from each, view model first, and writes it straight into the
 * activity's field through the static methods, which can also set one field alone.
 */
package com.daldadex.iti.features.payment.presentation.contactschedule;

import com.daldadex.iti.features.payment.presentation.contactschedule.tracker.ContactScheduleAdobeTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactScheduleActivity_MembersInjector implements MembersInjector<ContactScheduleActivity> {
  private final Provider<ContactScheduleViewModel> viewModelProvider;

  private final Provider<ContactScheduleAdobeTracker> analyticsProvider;

  public ContactScheduleActivity_MembersInjector(Provider<ContactScheduleViewModel> viewModelProvider, Provider<ContactScheduleAdobeTracker> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ContactScheduleActivity> create(Provider<ContactScheduleViewModel> viewModelProvider, Provider<ContactScheduleAdobeTracker> analyticsProvider) {
    return new ContactScheduleActivity_MembersInjector(viewModelProvider, analyticsProvider);
  }

  /**
   * Each call asks the Providers again, so injecting twice may replace the instances the activity
   * already holds.
   */
  @Override
  public void injectMembers(ContactScheduleActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModel(ContactScheduleActivity instance, ContactScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalytics(ContactScheduleActivity instance, ContactScheduleAdobeTracker analytics) {
    instance.analytics = analytics;
  }
}
