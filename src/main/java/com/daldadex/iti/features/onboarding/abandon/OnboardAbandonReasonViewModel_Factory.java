/*
 * Creates OnboardAbandonReasonViewModel objects for Dagger's Factory contract from two providers:
 * one for a ClearOnboardSessionUseCase and one for an OnboardingTracker. Unlike
 * CommonViewModel_Factory, both dependencies go through the constructor, so no field is assigned
 * after construction.
 */
package com.daldadex.iti.features.onboarding.abandon;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardAbandonReasonViewModel_Factory implements Factory<OnboardAbandonReasonViewModel> {
  private Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider;

  private Provider<OnboardingTracker> onboardingTrackerProvider;

  public OnboardAbandonReasonViewModel_Factory(
      Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider) {
    this.clearOnboardSessionUseCaseProvider = clearOnboardSessionUseCaseProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
  }

  public static OnboardAbandonReasonViewModel_Factory create(
      Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider) {
    return new OnboardAbandonReasonViewModel_Factory(clearOnboardSessionUseCaseProvider, onboardingTrackerProvider);
  }

  @Override
  public OnboardAbandonReasonViewModel get() {
    // Every call reads both providers and builds a new view model.
    return newInstance(clearOnboardSessionUseCaseProvider.get(), onboardingTrackerProvider.get());
  }

  /**
   * Needs no providers: it only forwards its two arguments to the constructor in the same order.
   */
  public static OnboardAbandonReasonViewModel newInstance(
      ClearOnboardSessionUseCase clearOnboardSessionUseCase, OnboardingTracker onboardingTracker) {
    return new OnboardAbandonReasonViewModel(clearOnboardSessionUseCase, onboardingTracker);
  }
}
