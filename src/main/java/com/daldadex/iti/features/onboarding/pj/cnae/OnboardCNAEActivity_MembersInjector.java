/*
 * Sets the dependency fields of an OnboardCNAEActivity that has already been built, under Dagger's
 * MembersInjector contract. Six providers are stored at construction. Each injectMembers call
 * takes one value from every provider, in field order. The first four values go to the static
 * inject methods of BaseOnboardActivity_MembersInjector, and the last two are written to the
 * activity's own fields. Callers can also use the two static inject methods directly to set one
 * field from a value they already hold, with no provider involved.
 */
package com.daldadex.iti.features.onboarding.pj.cnae;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class OnboardCNAEActivity_MembersInjector implements MembersInjector<OnboardCNAEActivity> {
  /**
   * There is one provider for each injected field. The fields are final, so an injector keeps the
   * same six providers for as long as it lives.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardCNAEViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public OnboardCNAEActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardCNAEViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, with the arguments in the same
   * order.
   */
  public static MembersInjector<OnboardCNAEActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardCNAEViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new OnboardCNAEActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider, systemErrorDialogProvider);
  }

  /**
   * Each call asks every provider for a value exactly once. Whether two activities end up sharing
   * an instance depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(OnboardCNAEActivity instance) {
    // The base-activity values are handed over first, and the two fields declared on this activity
    // are written after them.
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  /**
   * Assigns the field directly with no null check. Because this class writes the field from
   * outside the activity, the field cannot be private.
   */
  public static void injectViewModel(OnboardCNAEActivity instance, OnboardCNAEViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Sets the error dialog the screen uses. Like the view model, it is assigned as given, with no
   * check.
   */
  public static void injectSystemErrorDialog(OnboardCNAEActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
