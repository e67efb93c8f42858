/*
 * Injects the single analytics field. injectMembers takes one instance from the provider and
 * assigns it through the static injectAnalytics, which writes the field directly.
 */
package com.daldadex.iti.features.prepaid.presentation.createcardsucess;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidCardPhysicalSuccessActivity_MembersInjector implements MembersInjector<PrepaidCardPhysicalSuccessActivity> {
  private final Provider<PrepaidAnalytics> analyticsProvider;

  public PrepaidCardPhysicalSuccessActivity_MembersInjector(Provider<PrepaidAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PrepaidCardPhysicalSuccessActivity> create(Provider<PrepaidAnalytics> analyticsProvider) {
    return new PrepaidCardPhysicalSuccessActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PrepaidCardPhysicalSuccessActivity instance) {
    // This must run before onCreate, which calls analytics.trackScreenView() at once.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PrepaidCardPhysicalSuccessActivity instance, PrepaidAnalytics analytics) {
    instance.analytics = analytics;
  }
}
