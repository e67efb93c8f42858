/*
 * Sets the dependency fields of an OnboardLegalFormActivity that has already been built, under
 * Dagger's MembersInjector contract. Six providers are stored at construction. Each injectMembers
 * call takes one value from every provider. The first four go to
 * BaseOnboardActivity_MembersInjector's static inject methods, and the last two are written to the
 * activity's own view model and error dialog fields. The two static inject methods can also be
 * called on their own to set a single field from an existing value.
 */
package com.daldadex.iti.features.onboarding.pj.legalform;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class OnboardLegalFormActivity_MembersInjector implements MembersInjector<OnboardLegalFormActivity> {
  /**
   * Final provider fields. An injector keeps the same providers for its whole lifetime.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardLegalFormViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public OnboardLegalFormActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardLegalFormViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments.
   */
  public static MembersInjector<OnboardLegalFormActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardLegalFormViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new OnboardLegalFormActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider, systemErrorDialogProvider);
  }

  /**
   * Each call reads every provider exactly once. Whether the view model or dialog instance is
   * shared across activities depends on the provider bindings, not on this class.
   */
  @Override
  public void injectMembers(OnboardLegalFormActivity instance) {
    // Base-activity values come first, followed by the two fields this activity declares.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  /**
   * Direct assignment with no null check. Because this class writes the field, the field cannot be
   * private.
   */
  public static void injectViewModel(OnboardLegalFormActivity instance,
      OnboardLegalFormViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Sets the error dialog for this screen, assigned as given without any check.
   */
  public static void injectSystemErrorDialog(OnboardLegalFormActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
