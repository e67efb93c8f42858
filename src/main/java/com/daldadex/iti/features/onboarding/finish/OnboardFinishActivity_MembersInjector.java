/*
 * Fills an OnboardFinishActivity's injectable fields from six Providers. The four base onboarding
 * fields go through BaseOnboardActivity_MembersInjector's static setters, then this class's own
 * setters write modularizationRouter and viewModel. The ModularizationRouter type is held twice:
 * routerProvider feeds the base-class router field and modularizationRouterProvider feeds the
 * activity's own field. Whether the two fields point to one object depends on how those Providers
 * are bound. Every injectMembers call queries each Provider again.
 */
package com.daldadex.iti.features.onboarding.finish;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;

public final class OnboardFinishActivity_MembersInjector implements MembersInjector<OnboardFinishActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  /**
   * Same type as routerProvider but filled from the fifth constructor parameter. Swapping the
   * first and fifth arguments still compiles and sends each router to the other field.
   */
  private final Provider<ModularizationRouter> modularizationRouterProvider;

  private final Provider<OnboardFinishViewModel> viewModelProvider;

  public OnboardFinishActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<ModularizationRouter> modularizationRouterProvider,
      Provider<OnboardFinishViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.modularizationRouterProvider = modularizationRouterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardFinishActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<ModularizationRouter> modularizationRouterProvider,
      Provider<OnboardFinishViewModel> viewModelProvider) {
    return new OnboardFinishActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, modularizationRouterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardFinishActivity instance) {
    // Base fields are set first, then the activity's own fields. Each Provider's get() runs in
    // this order, so any work done while building one value happens before the next.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectModularizationRouter(instance, modularizationRouterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
  /**
   * Static so a router in hand can be set without a Provider; it is a plain assignment with no
   * null check.
   */
  public static void injectModularizationRouter(OnboardFinishActivity instance,
      ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }

  public static void injectViewModel(OnboardFinishActivity instance, OnboardFinishViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
