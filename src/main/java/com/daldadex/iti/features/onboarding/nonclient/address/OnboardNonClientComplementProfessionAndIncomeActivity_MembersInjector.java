/*
 * Injects an OnboardNonClientComplementProfessionAndIncomeActivity with its onboarding router,
 * tracker, system error dialog and an OnboardNonClientAddressViewModel. That view model type is
 * shared with the address and complement activities. Four providers are stored at construction and
 * resolved one by one on every injectMembers call. The first three values are written through the
 * static helpers of BaseOnboardNonClientActivity_MembersInjector, so they land in base-class
 * fields, and the view model lands in the activity's own field.
 */
package com.daldadex.iti.features.onboarding.nonclient.address;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardNonClientComplementProfessionAndIncomeActivity_MembersInjector implements MembersInjector<OnboardNonClientComplementProfessionAndIncomeActivity> {
  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider;

  /**
   * Typed as the address view model, not a profession or income one. Whether the view model
   * instance is shared with the other address screens is decided by the provider's binding.
   */
  private final Provider<OnboardNonClientAddressViewModel> viewModelProvider;

  public OnboardNonClientComplementProfessionAndIncomeActivity_MembersInjector(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientAddressViewModel> viewModelProvider) {
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientComplementProfessionAndIncomeActivity> create(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientAddressViewModel> viewModelProvider) {
    return new OnboardNonClientComplementProfessionAndIncomeActivity_MembersInjector(onboardRouterProvider, onboardingTrackerProvider, systemErrorDialogProvider, viewModelProvider);
  }

  /**
   * Follows the same order as the other non-client injectors: the three base fields first, then
   * the view model. Each call fetches new values from every provider, so repeating it overwrites
   * all four fields.
   */
  @Override
  public void injectMembers(OnboardNonClientComplementProfessionAndIncomeActivity instance) {
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct assignment, so the activity's viewModel field must remain non-private. Public and
   * static, so this field can be set on its own.
   */
  public static void injectViewModel(
      OnboardNonClientComplementProfessionAndIncomeActivity instance,
      OnboardNonClientAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
