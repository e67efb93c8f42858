/*
 * Sets the tracker field of a CommonViewModel that already exists. CommonViewModel_Factory calls
 * the static injectTracker right after construction instead of holding an instance of this class.
 */
package com.daldadex.iti.features.onboarding;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommonViewModel_MembersInjector implements MembersInjector<CommonViewModel> {
  private final Provider<OnboardingTracker> trackerProvider;

  public CommonViewModel_MembersInjector(Provider<OnboardingTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CommonViewModel> create(Provider<OnboardingTracker> trackerProvider) {
    return new CommonViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CommonViewModel instance) {
    injectTracker(instance, trackerProvider.get());
  }
  /**
   * Shared by this injector and CommonViewModel_Factory, so the field it writes must stay
   * reachable from this package.
   */
  public static void injectTracker(CommonViewModel instance, OnboardingTracker tracker) {
    instance.tracker = tracker;
  }
}
