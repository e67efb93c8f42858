/*
 * Injects an OnboardNonClientPersonalDataActivity with five values: the onboarding router, tracker
 * and system error dialog shared by the non-client screens, plus a ModularizationRouter and the
 * personal-data view model. The constructor or create keeps five providers, and injectMembers
 * resolves each once per call. The first three values go through
 * BaseOnboardNonClientActivity_MembersInjector into base-class fields. The router and view model
 * are written by this class's own static helpers into fields of the activity itself.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardNonClientPersonalDataActivity_MembersInjector implements MembersInjector<OnboardNonClientPersonalDataActivity> {
  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider;

  /**
   * The activity therefore holds two routers: the onboarding router from the base class and this
   * ModularizationRouter in its own router field.
   */
  private final Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider;

  private final Provider<OnboardNonClientPersonalDataViewModel> viewModelProvider;

  public OnboardNonClientPersonalDataActivity_MembersInjector(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider,
      Provider<OnboardNonClientPersonalDataViewModel> viewModelProvider) {
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientPersonalDataActivity> create(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider,
      Provider<OnboardNonClientPersonalDataViewModel> viewModelProvider) {
    return new OnboardNonClientPersonalDataActivity_MembersInjector(onboardRouterProvider, onboardingTrackerProvider, systemErrorDialogProvider, routerProvider, viewModelProvider);
  }

  /**
   * The base-class fields are written first, then the router, then the view model. Every call asks
   * each provider for a value again, so a second call on the same activity replaces all five
   * fields.
   */
  @Override
  public void injectMembers(OnboardNonClientPersonalDataActivity instance) {
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's router field must stay visible to this package.
   * Public and static, so it can set the router without touching the other fields.
   */
  public static void injectRouter(OnboardNonClientPersonalDataActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }

  /**
   * A direct assignment like injectRouter; viewModel must remain non-private for this write to
   * compile.
   */
  public static void injectViewModel(OnboardNonClientPersonalDataActivity instance,
      OnboardNonClientPersonalDataViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
