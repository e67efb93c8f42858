package com.daldadex.iti.features.onboarding;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.MembersInjector;

public final class CommonViewModel_MembersInjector implements MembersInjector<CommonViewModel> {
  /**
   * The factory calls this right after construction to set the tracker.
   */
  public static void injectTracker(CommonViewModel instance, OnboardingTracker tracker) {
    instance.tracker = tracker;
  }
}
