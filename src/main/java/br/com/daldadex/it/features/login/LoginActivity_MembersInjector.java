/*
 * Implements Dagger's MembersInjector for LoginActivity and sets four of its fields: the view
 * model, modularization router, onboarding router and onboarding tracker. Providers are stored at
 * construction and resolved only inside injectMembers. Each value is passed to a static setter
 * that writes the activity field directly. The LoginViewModel injected here is the same type that
 * LoginModule's loginViewModel factory in this package produces.
 */
package br.com.daldadex.it.features.login;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<OnboardRouter> onboardRouterProvider, Provider<OnboardingTracker> onboardingTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<OnboardRouter> onboardRouterProvider, Provider<OnboardingTracker> onboardingTrackerProvider) {
    return new LoginActivity_MembersInjector(viewModelProvider, routerProvider, onboardRouterProvider, onboardingTrackerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Providers are resolved in this field order. If one throws, injection stops midway and every
    // field after it stays null.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectOnboardRouter(instance, onboardRouterProvider.get());
    injectOnboardingTracker(instance, onboardingTrackerProvider.get());
  }

  /**
   * The setter is static so the field can be set without a provider. Because it assigns the field
   * directly, the activity field must be non-private.
   */
  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(LoginActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectOnboardRouter(LoginActivity instance, OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectOnboardingTracker(LoginActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }
}
