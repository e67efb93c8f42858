/*
 * Injects an OnboardNonClientComplementActivity with an onboarding router, tracker, system error
 * dialog and view model. The view model is an OnboardNonClientAddressViewModel, the same type the
 * address activity receives. The constructor or create stores four providers, and injectMembers
 * reads each one once per call. The first three values are written through
 * BaseOnboardNonClientActivity_MembersInjector into base-class fields. The view model goes into
 * this activity's own field.
 */
package com.daldadex.iti.features.onboarding.nonclient.address;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardNonClientComplementActivity_MembersInjector implements MembersInjector<OnboardNonClientComplementActivity> {
  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider;

  /**
   * This provider is separate from the address activity's. Whether both screens end up holding the
   * same view model object depends on how the provider is bound, not on this class.
   */
  private final Provider<OnboardNonClientAddressViewModel> viewModelProvider;

  public OnboardNonClientComplementActivity_MembersInjector(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientAddressViewModel> viewModelProvider) {
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientComplementActivity> create(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientAddressViewModel> viewModelProvider) {
    return new OnboardNonClientComplementActivity_MembersInjector(onboardRouterProvider, onboardingTrackerProvider, systemErrorDialogProvider, viewModelProvider);
  }

  /**
   * Base-class fields are set first, then the view model. A second call on the same activity pulls
   * fresh values and overwrites all four.
   */
  @Override
  public void injectMembers(OnboardNonClientComplementActivity instance) {
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so viewModel must stay accessible to this package. Public and
   * static, so it can set this one field alone.
   */
  public static void injectViewModel(OnboardNonClientComplementActivity instance,
      OnboardNonClientAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
