/*
 * Sets the OnboardingTracker field of a BiometryPhotoErrorDialog from a Dagger Provider.
 * injectMembers takes one value from the provider and hands it to the static
 * injectOnboardingTracker, which writes the field directly.
 */
package com.daldadex.iti.features.onboarding.dialog;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometryPhotoErrorDialog_MembersInjector implements MembersInjector<BiometryPhotoErrorDialog> {
  @Override
  public void injectMembers(BiometryPhotoErrorDialog instance) {
    // Each injection calls get() again; this injector keeps no value between calls.
    injectOnboardingTracker(instance, onboardingTrackerProvider.get());
  }

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  public BiometryPhotoErrorDialog_MembersInjector(Provider<OnboardingTracker> onboardingTrackerProvider) {
    this.onboardingTrackerProvider = onboardingTrackerProvider;
  }

  public static void injectOnboardingTracker(BiometryPhotoErrorDialog instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }
}
