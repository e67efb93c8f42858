/*
 * Fills an OnboardMotherNameActivity's injectable fields from five Providers. The four fields
 * shared by onboarding activities are set first through BaseOnboardActivity_MembersInjector's
 * static setters. The mother-name view model is set last through this class's own setter. Each
 * injectMembers call asks every Provider again, so the activity gets whatever scope each binding
 * gives.
 */
package com.daldadex.iti.features.onboarding.mothername;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class OnboardMotherNameActivity_MembersInjector implements MembersInjector<OnboardMotherNameActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardMotherNameViewModel> viewModelProvider;

  public OnboardMotherNameActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardMotherNameViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached between calls.
   */
  public static MembersInjector<OnboardMotherNameActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardMotherNameViewModel> viewModelProvider) {
    return new OnboardMotherNameActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardMotherNameActivity instance) {
    // Base fields are written before the view model. Each Provider's get() runs in this order, so
    // any work done while building one value happens before the next.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
  /**
   * Static so a view model in hand can be set without a Provider; it is a plain assignment with no
   * null check.
   */
  public static void injectViewModel(OnboardMotherNameActivity instance,
      OnboardMotherNameViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
