/*
 * Produces OnboardingTracker objects from an AnalyticsUtils provider. get reads the provider and
 * forwards the value to newInstance, which calls the constructor.
 */
package com.daldadex.iti.features.onboarding.analytics;

import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingTracker_Factory implements Factory<OnboardingTracker> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public OnboardingTracker_Factory(Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public OnboardingTracker get() {
    // Builds a new tracker on every call; this factory keeps no instance, so any sharing must be
    // arranged outside this class.
    return newInstance(analyticsUtilsProvider.get());
  }

  public static OnboardingTracker_Factory create(Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new OnboardingTracker_Factory(analyticsUtilsProvider);
  }

  public static OnboardingTracker newInstance(AnalyticsUtils analyticsUtils) {
    return new OnboardingTracker(analyticsUtils);
  }
}
