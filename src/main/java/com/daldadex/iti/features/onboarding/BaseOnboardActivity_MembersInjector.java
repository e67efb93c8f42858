package com.daldadex.iti.features.onboarding;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;

/**
 * Each method sets one field on an existing instance, so these values are not available while its
 * constructor runs.
 */
public final class BaseOnboardActivity_MembersInjector implements MembersInjector<BaseOnboardActivity> {
  public static void injectRouter(BaseOnboardActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectCommonViewModel(BaseOnboardActivity instance,
      CommonViewModel commonViewModel) {
    instance.commonViewModel = commonViewModel;
  }

  public static void injectOnboardRouter(BaseOnboardActivity instance,
      OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectOnboardingTracker(BaseOnboardActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }
}
