/*
 * Assigns an OnboardErrorDialog's tracker field from a Dagger Provider, calling get() once per
 * injectMembers call and writing the result through the static injectTracker.
 */
package com.daldadex.iti.features.onboarding.dialog;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardErrorDialog_MembersInjector implements MembersInjector<OnboardErrorDialog> {
  @Override
  public void injectMembers(OnboardErrorDialog instance) {
    injectTracker(instance, trackerProvider.get());
  }

  private final Provider<OnboardingTracker> trackerProvider;

  public OnboardErrorDialog_MembersInjector(Provider<OnboardingTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Can be called on its own to set the tracker without a provider.
   */
  public static void injectTracker(OnboardErrorDialog instance, OnboardingTracker tracker) {
    instance.tracker = tracker;
  }
}
