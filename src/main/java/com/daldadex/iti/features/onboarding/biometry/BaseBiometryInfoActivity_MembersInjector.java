package com.daldadex.iti.features.onboarding.biometry;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutViewModel;

import dagger.MembersInjector;

/**
 * Six independent field setters; each overwrites the previous value and stores null unchanged.
 */
public final class BaseBiometryInfoActivity_MembersInjector implements MembersInjector<BaseBiometryInfoActivity> {
  public static void injectOnboardRouter(BaseBiometryInfoActivity instance,
      OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectModularizationRouter(BaseBiometryInfoActivity instance,
      ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }

  public static void injectOnboardingTracker(BaseBiometryInfoActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }

  public static void injectViewModel(BaseBiometryInfoActivity instance,
      BiometryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The wayout view model is separate from viewModel; both must be supplied, as nothing here
   * derives one from the other.
   */
  public static void injectWayoutViewModel(BaseBiometryInfoActivity instance,
      WayoutViewModel wayoutViewModel) {
    instance.wayoutViewModel = wayoutViewModel;
  }

  public static void injectSystemErrorDialog(BaseBiometryInfoActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
