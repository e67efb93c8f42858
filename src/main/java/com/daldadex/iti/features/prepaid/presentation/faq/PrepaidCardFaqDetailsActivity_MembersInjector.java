/*
 * Injects the details activity's analytics field. injectMembers takes one value from the provider
 * and assigns it through the static injectAnalytics, which reaches the field directly.
 */
package com.daldadex.iti.features.prepaid.presentation.faq;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidCardFaqDetailsActivity_MembersInjector implements MembersInjector<PrepaidCardFaqDetailsActivity> {
  private final Provider<PrepaidAnalytics> analyticsProvider;

  public PrepaidCardFaqDetailsActivity_MembersInjector(Provider<PrepaidAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PrepaidCardFaqDetailsActivity> create(Provider<PrepaidAnalytics> analyticsProvider) {
    return new PrepaidCardFaqDetailsActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PrepaidCardFaqDetailsActivity instance) {
    // This must run before onCreate, which calls analytics.trackScreenView() first thing.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PrepaidCardFaqDetailsActivity instance, PrepaidAnalytics analytics) {
    instance.analytics = analytics;
  }
}
