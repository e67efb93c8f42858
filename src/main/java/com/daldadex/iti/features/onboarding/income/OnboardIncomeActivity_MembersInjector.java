/*
 * Fills an OnboardIncomeActivity's injectable fields from five Providers. injectMembers first sets
 * the four fields shared by onboarding activities through BaseOnboardActivity_MembersInjector's
 * static setters. It then sets the income view model with this class's own setter. Each call asks
 * every Provider for a value again, and the class keeps no other state.
 */
package com.daldadex.iti.features.onboarding.income;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class OnboardIncomeActivity_MembersInjector implements MembersInjector<OnboardIncomeActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardIncomeViewModel> viewModelProvider;

  public OnboardIncomeActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardIncomeViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Returns a fresh injector on each call; nothing is cached.
   */
  public static MembersInjector<OnboardIncomeActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardIncomeViewModel> viewModelProvider) {
    return new OnboardIncomeActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardIncomeActivity instance) {
    // Base fields are written before the view model. Each Provider's get() runs in this order, so
    // any side effect of building one value precedes the next.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
  /**
   * Static so a view model already in hand can be set directly; a plain assignment with no null
   * check.
   */
  public static void injectViewModel(OnboardIncomeActivity instance,
      OnboardIncomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
