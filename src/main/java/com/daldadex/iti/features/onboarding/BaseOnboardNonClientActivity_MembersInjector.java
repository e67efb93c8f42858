/*
 * Fills three fields of a BaseOnboardNonClientActivity: an OnboardRouter, an OnboardingTracker and
 * a SystemErrorDialog. Unlike BaseOnboardActivity's injector, it sets no ModularizationRouter or
 * CommonViewModel. create wraps the constructor. injectMembers fetches one value per provider and
 * hands each to its setter: router first, tracker second, dialog last, although the setters are
 * declared in another order.
 */
package com.daldadex.iti.features.onboarding;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseOnboardNonClientActivity_MembersInjector implements MembersInjector<BaseOnboardNonClientActivity> {
  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public BaseOnboardNonClientActivity_MembersInjector(Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * Parameter order matches the constructor: router, tracker, dialog.
   */
  public static MembersInjector<BaseOnboardNonClientActivity> create(
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new BaseOnboardNonClientActivity_MembersInjector(onboardRouterProvider, onboardingTrackerProvider, systemErrorDialogProvider);
  }

  @Override
  public void injectMembers(BaseOnboardNonClientActivity instance) {
    injectOnboardRouter(instance, onboardRouterProvider.get());
    injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    // The dialog comes from the provider on every injection, so each injected activity receives
    // whatever that provider returns at that moment; this injector keeps no instance of its own.
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  public static void injectOnboardRouter(BaseOnboardNonClientActivity instance,
      OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectSystemErrorDialog(BaseOnboardNonClientActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectOnboardingTracker(BaseOnboardNonClientActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }
}
