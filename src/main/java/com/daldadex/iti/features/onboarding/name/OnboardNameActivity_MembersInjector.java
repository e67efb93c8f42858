/*
 * Fills in the dependencies of an OnboardNameActivity after the activity already exists. An
 * injector is built once through create or the constructor, which only stores five providers. Each
 * injectMembers call then takes one value from every provider and writes it into the activity. The
 * first four values go through the static helpers of BaseOnboardActivity_MembersInjector, so the
 * fields they set belong to the shared base activity. Only the view model field is set by this
 * class itself.
 */
package com.daldadex.iti.features.onboarding.name;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class OnboardNameActivity_MembersInjector implements MembersInjector<OnboardNameActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardNameViewModel> viewModelProvider;

  public OnboardNameActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardNameViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNameActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardNameViewModel> viewModelProvider) {
    return new OnboardNameActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider);
  }

  /**
   * The base-class fields are set first and the view model last. Every call asks each provider for
   * a value again, so calling this twice on one activity overwrites all five fields. Whether two
   * activities share an object depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(OnboardNameActivity instance) {
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
  /**
   * Assigns the field directly rather than through a setter, so viewModel must stay visible to
   * this package. Because the method is public and static, it can set just this one field without
   * an injector instance.
   */
  public static void injectViewModel(OnboardNameActivity instance, OnboardNameViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
