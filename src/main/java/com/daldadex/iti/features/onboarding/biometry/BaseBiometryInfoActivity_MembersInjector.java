/*
 * Injects eight fields into a BaseBiometryInfoActivity, which must be a BaseOnboardActivity, since
 * two of its setters belong to BaseOnboardActivity_MembersInjector. The router and CommonViewModel
 * go through those base setters. The OnboardRouter, OnboardingTracker, a second
 * ModularizationRouter, the BiometryViewModel, a WayoutViewModel and a SystemErrorDialog go
 * through this class's own setters. The two ModularizationRouter values come from separate
 * providers and land in different fields, so whether they are the same object depends on those
 * providers.
 */
package com.daldadex.iti.features.onboarding.biometry;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseBiometryInfoActivity_MembersInjector implements MembersInjector<BaseBiometryInfoActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  /**
   * Written with its full name because the type lives in the onboarding package, not this biometry
   * one, and is not imported here.
   */
  private final Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  /**
   * Separate from routerProvider: its value goes to the modularizationRouter field, while
   * routerProvider's value goes to the router field set by BaseOnboardActivity_MembersInjector.
   */
  private final Provider<ModularizationRouter> modularizationRouterProvider;

  private final Provider<BiometryViewModel> viewModelProvider;

  private final Provider<WayoutViewModel> wayoutViewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  /**
   * Parameter order matches create and the field list. Both routers share a type, so swapping the
   * first and fifth arguments still compiles but fills the two fields the other way round.
   */
  public BaseBiometryInfoActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider, Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<ModularizationRouter> modularizationRouterProvider, Provider<BiometryViewModel> viewModelProvider,
      Provider<WayoutViewModel> wayoutViewModelProvider, Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.modularizationRouterProvider = modularizationRouterProvider;
    this.viewModelProvider = viewModelProvider;
    this.wayoutViewModelProvider = wayoutViewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  public static MembersInjector<BaseBiometryInfoActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider, Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<ModularizationRouter> modularizationRouterProvider, Provider<BiometryViewModel> viewModelProvider,
      Provider<WayoutViewModel> wayoutViewModelProvider, Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new BaseBiometryInfoActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, modularizationRouterProvider, viewModelProvider, wayoutViewModelProvider, systemErrorDialogProvider);
  }

  @Override
  public void injectMembers(BaseBiometryInfoActivity instance) {
    // Passing this activity to BaseOnboardActivity_MembersInjector compiles only because
    // BaseBiometryInfoActivity is assignable to BaseOnboardActivity.
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    // From here on, the setters are this class's own. Fields are filled in the order listed, so a
    // throwing provider leaves the later fields unassigned.
    injectOnboardRouter(instance, onboardRouterProvider.get());
    injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectModularizationRouter(instance, modularizationRouterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectWayoutViewModel(instance, wayoutViewModelProvider.get());
    // The dialog is requested last, after both view models.
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  /**
   * Declared with the BaseBiometryInfoActivity type, unlike the router and CommonViewModel setters
   * borrowed from the base injector.
   */
  public static void injectOnboardRouter(BaseBiometryInfoActivity instance,
      OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectModularizationRouter(BaseBiometryInfoActivity instance,
      ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }

  public static void injectOnboardingTracker(BaseBiometryInfoActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }

  public static void injectViewModel(BaseBiometryInfoActivity instance,
      BiometryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectWayoutViewModel(BaseBiometryInfoActivity instance,
      WayoutViewModel wayoutViewModel) {
    instance.wayoutViewModel = wayoutViewModel;
  }

  public static void injectSystemErrorDialog(BaseBiometryInfoActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
