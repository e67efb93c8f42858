/*
 * Sets the dependency fields of a UseTermsActivity that has already been built. Five providers are
 * stored at construction. Each injectMembers call reads every provider once: four values go to
 * BaseOnboardActivity_MembersInjector's static inject methods, and the fifth, a UseTermsViewModel,
 * is assigned to the activity's own field.
 */
package com.daldadex.iti.features.onboarding.useterms;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class UseTermsActivity_MembersInjector implements MembersInjector<UseTermsActivity> {
  /**
   * Final provider fields, fixed for the injector's lifetime.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<UseTermsViewModel> viewModelProvider;

  public UseTermsActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<UseTermsViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Forwards to the constructor with the arguments unchanged.
   */
  public static MembersInjector<UseTermsActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<UseTermsViewModel> viewModelProvider) {
    return new UseTermsActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider);
  }

  /**
   * Each call asks every provider for a value once, so separate activities get whatever the
   * bindings supply.
   */
  @Override
  public void injectMembers(UseTermsActivity instance) {
    // Base-activity values go first, and the view model is assigned last.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field as given, with no null check. The field is written from outside the
   * activity, so it is not private.
   */
  public static void injectViewModel(UseTermsActivity instance, UseTermsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
