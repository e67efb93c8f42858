/*
 * Sets the dependency fields of a DetailUseTermsActivity that has already been built. Five
 * providers are stored at construction. Each injectMembers call reads every provider once: four
 * values go to BaseOnboardActivity_MembersInjector's static inject methods, and the fifth is
 * assigned as the activity's view model. This screen takes the same UseTermsViewModel type as
 * UseTermsActivity.
 */
package com.daldadex.iti.features.onboarding.useterms;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class DetailUseTermsActivity_MembersInjector implements MembersInjector<DetailUseTermsActivity> {
  /**
   * Final provider fields, set once and read on every injection.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  /**
   * Typed to UseTermsViewModel, the same view model type the main use-terms screen receives.
   */
  private final Provider<UseTermsViewModel> viewModelProvider;

  public DetailUseTermsActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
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
   * Static entry point that only calls the constructor.
   */
  public static MembersInjector<DetailUseTermsActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<UseTermsViewModel> viewModelProvider) {
    return new DetailUseTermsActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider);
  }

  /**
   * Values are pulled at call time. Whether this screen and UseTermsActivity receive the same view
   * model instance depends on how the provider is bound.
   */
  @Override
  public void injectMembers(DetailUseTermsActivity instance) {
    // The four base-activity values are handed over before the view model is set.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write with no null check. The field cannot be private, because this class assigns
   * it.
   */
  public static void injectViewModel(DetailUseTermsActivity instance, UseTermsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
