/*
 * Sets a PrepaidCreateCardLoadingActivity's viewModel and analytics fields from two Providers.
 * create wraps the Providers and injectMembers reads them.
 */
package com.daldadex.iti.features.prepaid.presentation.password.loading;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidCreateCardLoadingActivity_MembersInjector implements MembersInjector<PrepaidCreateCardLoadingActivity> {
  private final Provider<PrepaidCreateCardLoadingViewModel> viewModelProvider;

  private final Provider<PrepaidAnalytics> analyticsProvider;

  public PrepaidCreateCardLoadingActivity_MembersInjector(Provider<PrepaidCreateCardLoadingViewModel> viewModelProvider, Provider<PrepaidAnalytics> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PrepaidCreateCardLoadingActivity> create(Provider<PrepaidCreateCardLoadingViewModel> viewModelProvider, Provider<PrepaidAnalytics> analyticsProvider) {
    return new PrepaidCreateCardLoadingActivity_MembersInjector(viewModelProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PrepaidCreateCardLoadingActivity instance) {
    // Each Provider is asked for a value on every injectMembers call. The activity's onCreate
    // reads both lateinit fields, and Kotlin throws if either is read before this has run.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static setters let one field be set on its own, without a Provider.
   */
  public static void injectViewModel(PrepaidCreateCardLoadingActivity instance, PrepaidCreateCardLoadingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalytics(PrepaidCreateCardLoadingActivity instance, PrepaidAnalytics analytics) {
    instance.analytics = analytics;
  }
}
