package com.daldadex.iti.features.onboarding;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;

/**
 * All three fields are written after the instance exists, so none of them can be read during
 * construction; each setter also stores null unchanged.
 */
public final class BaseOnboardNonClientActivity_MembersInjector implements MembersInjector<BaseOnboardNonClientActivity> {
  public static void injectOnboardRouter(BaseOnboardNonClientActivity instance,
      OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectSystemErrorDialog(BaseOnboardNonClientActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectOnboardingTracker(BaseOnboardNonClientActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }
}
