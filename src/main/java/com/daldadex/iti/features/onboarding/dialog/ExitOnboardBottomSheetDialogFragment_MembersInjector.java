/*
 * Fills three fields of an ExitOnboardBottomSheetDialogFragment from Dagger Providers stored at
 * construction: the router, the onboarding tracker and the CommonViewModel. injectMembers pulls
 * one value from each provider and passes it to the matching static inject method, which assigns
 * the field directly. The static methods can also be called alone to set a single field.
 */
package com.daldadex.iti.features.onboarding.dialog;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExitOnboardBottomSheetDialogFragment_MembersInjector implements MembersInjector<ExitOnboardBottomSheetDialogFragment> {
  @Override
  public void injectMembers(ExitOnboardBottomSheetDialogFragment instance) {
    // Fields are set in the order router, tracker, view model; if a provider's get() throws, the
    // fields after it stay unset.
    injectRouter(instance, routerProvider.get());
    injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<CommonViewModel> viewModelProvider;

  public ExitOnboardBottomSheetDialogFragment_MembersInjector(
      Provider<ModularizationRouter> routerProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<CommonViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Writes the argument as is, with no null check; a null instance throws NullPointerException.
   */
  public static void injectRouter(ExitOnboardBottomSheetDialogFragment instance,
      ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectOnboardingTracker(ExitOnboardBottomSheetDialogFragment instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }

  public static void injectViewModel(ExitOnboardBottomSheetDialogFragment instance,
      CommonViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
