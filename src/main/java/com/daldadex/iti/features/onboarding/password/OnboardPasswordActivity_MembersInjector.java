/*
 * Fills an OnboardPasswordActivity's six dependency fields from providers kept since construction.
 * injectMembers first passes the router, common view model, onboard router and tracker to the
 * static helpers of BaseOnboardActivity_MembersInjector, then sets the password view model and
 * error dialog itself. Each provider yields one value per injectMembers call, and nothing but the
 * providers is held between calls.
 */
package com.daldadex.iti.features.onboarding.password;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardPasswordActivity_MembersInjector
    implements MembersInjector<OnboardPasswordActivity> {
  /**
   * Several types are spelled with full package names instead of imports; that is spelling only
   * and does not change which types are bound.
   */
  private final Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider;

  private final Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider;

  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardPasswordViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public OnboardPasswordActivity_MembersInjector(Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider,
      Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider,
      Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardPasswordViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * Returns a new injector on each call; the providers are stored, not queried, so no dependency
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<OnboardPasswordActivity> create(Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider,
      Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider,
      Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardPasswordViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new OnboardPasswordActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider, systemErrorDialogProvider);
  }

  /**
   * Base-class fields are set first, then the password screen's own; if any get call throws, the
   * fields after it stay unset on this activity.
   */
  @Override
  public void injectMembers(OnboardPasswordActivity instance) {
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  /**
   * Static, so code holding a ready view model can set it without a provider; the direct field
   * write requires the activity's field to be visible from this package.
   */
  public static void injectViewModel(OnboardPasswordActivity instance,
      OnboardPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same pattern as injectViewModel: a plain field assignment with no null check, so passing null
   * leaves the dialog field null.
   */
  public static void injectSystemErrorDialog(OnboardPasswordActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
