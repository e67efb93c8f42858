/*
 * Sets the dependency fields of an OnboardRazaoSocialActivity that has already been built. Five
 * providers are stored at construction. Each injectMembers call reads every provider once: four
 * values go to BaseOnboardActivity_MembersInjector's static inject methods, and the fifth becomes
 * the activity's view model. This screen receives no error dialog.
 */
package com.daldadex.iti.features.onboarding.pj.razaosocial;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class OnboardRazaoSocialActivity_MembersInjector implements MembersInjector<OnboardRazaoSocialActivity> {
  /**
   * Final provider fields, assigned once in the constructor.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardRazaoSocialViewModel> viewModelProvider;

  public OnboardRazaoSocialActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardRazaoSocialViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Forwards to the constructor and adds nothing.
   */
  public static MembersInjector<OnboardRazaoSocialActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardRazaoSocialViewModel> viewModelProvider) {
    return new OnboardRazaoSocialActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider);
  }

  /**
   * Every call fetches new values from the providers at that moment, so the result depends on each
   * provider's binding.
   */
  @Override
  public void injectMembers(OnboardRazaoSocialActivity instance) {
    // Base-activity values are passed first, and the view model is assigned last.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly with no null check. The field must be reachable from this class, so
   * it is not private.
   */
  public static void injectViewModel(OnboardRazaoSocialActivity instance,
      OnboardRazaoSocialViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
