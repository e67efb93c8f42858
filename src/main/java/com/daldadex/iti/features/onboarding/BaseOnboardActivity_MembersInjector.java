/*
 * Injects four collaborators into a BaseOnboardActivity: a ModularizationRouter, the
 * CommonViewModel, an OnboardRouter and an OnboardingTracker. The static create method is a
 * shorthand for the constructor. injectMembers reads each provider once, in field order, and
 * routes each value to its matching static setter. BaseBiometryInfoActivity_MembersInjector reuses
 * the router and view model setters for its own activity.
 */
package com.daldadex.iti.features.onboarding;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseOnboardActivity_MembersInjector implements MembersInjector<BaseOnboardActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  public BaseOnboardActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector and takes the providers in the same order as the
   * constructor.
   */
  public static MembersInjector<BaseOnboardActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider) {
    return new BaseOnboardActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider);
  }

  @Override
  public void injectMembers(BaseOnboardActivity instance) {
    // Order matters when a provider fails: one that throws leaves the fields before it set and the
    // later ones untouched.
    injectRouter(instance, routerProvider.get());
    injectCommonViewModel(instance, commonViewModelProvider.get());
    injectOnboardRouter(instance, onboardRouterProvider.get());
    injectOnboardingTracker(instance, onboardingTrackerProvider.get());
  }
  /**
   * Called directly by BaseBiometryInfoActivity_MembersInjector, so changing this signature
   * affects that injector too.
   */
  public static void injectRouter(BaseOnboardActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  /**
   * Also called from BaseBiometryInfoActivity_MembersInjector, with a value from that injector's
   * own CommonViewModel provider.
   */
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
