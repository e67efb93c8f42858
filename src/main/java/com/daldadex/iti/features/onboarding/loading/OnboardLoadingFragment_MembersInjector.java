package com.daldadex.iti.features.onboarding.loading;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.MembersInjector;

/**
 * Three independent field writes, none reading another, so their call order does not matter. Each
 * repeated call replaces the earlier value.
 */
public final class OnboardLoadingFragment_MembersInjector implements MembersInjector<OnboardLoadingFragment> {
  public static void injectViewModel(OnboardLoadingFragment instance,
      OnboardLoadingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectOnboardingTracker(OnboardLoadingFragment instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }

  public static void injectSystemErrorDialog(OnboardLoadingFragment instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
