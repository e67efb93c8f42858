/*
 * Sets the activity's analytics and view model fields from their providers. injectMembers takes
 * one value from each provider, analytics first and then the view model, and passes it to a static
 * inject method that assigns the field directly. Those static methods can also be called on their
 * own.
 */
package com.daldadex.iti.features.prepaid.presentation.cancelcard;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidCardCancelActivity_MembersInjector implements MembersInjector<PrepaidCardCancelActivity> {
  private final Provider<PrepaidAnalytics> analyticsProvider;

  private final Provider<PrepaidCardCancelViewModel> viewModelProvider;

  public PrepaidCardCancelActivity_MembersInjector(Provider<PrepaidAnalytics> analyticsProvider, Provider<PrepaidCardCancelViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrepaidCardCancelActivity> create(Provider<PrepaidAnalytics> analyticsProvider, Provider<PrepaidCardCancelViewModel> viewModelProvider) {
    return new PrepaidCardCancelActivity_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrepaidCardCancelActivity instance) {
    // Both fields must be set before onCreate, which uses analytics and the view model straight
    // away.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAnalytics(PrepaidCardCancelActivity instance, PrepaidAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(PrepaidCardCancelActivity instance, PrepaidCardCancelViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
