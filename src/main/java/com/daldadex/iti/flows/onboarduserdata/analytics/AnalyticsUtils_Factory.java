/*
 * Builds AnalyticsUtils around an OnboardSession. get() takes the session from its provider on
 * every call and passes it to newInstance, which calls the AnalyticsUtils constructor.
 */
package com.daldadex.iti.flows.onboarduserdata.analytics;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsUtils_Factory implements Factory<AnalyticsUtils> {
  private final Provider<OnboardSession> sessionProvider;

  public AnalyticsUtils_Factory(Provider<OnboardSession> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AnalyticsUtils get() {
    // A new AnalyticsUtils is made each call, and it shares the session only if the provider
    // returns the same instance.
    return newInstance(sessionProvider.get());
  }

  public static AnalyticsUtils_Factory create(Provider<OnboardSession> sessionProvider) {
    return new AnalyticsUtils_Factory(sessionProvider);
  }

  public static AnalyticsUtils newInstance(OnboardSession session) {
    return new AnalyticsUtils(session);
  }
}
