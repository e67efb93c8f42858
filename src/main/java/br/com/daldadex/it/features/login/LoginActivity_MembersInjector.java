package br.com.daldadex.it.features.login;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;

/**
 * Setters write LoginActivity fields directly, so viewModel, router, onboardRouter and
 * onboardingTracker must stay visible from this package. Null is stored without any check.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(LoginActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectOnboardRouter(LoginActivity instance, OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectOnboardingTracker(LoginActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }
}
