/*
 * Populates an OnboardNonClientAddressActivity with its onboarding router, tracker, system error
 * dialog and view model. create or the constructor stores four providers, and injectMembers then
 * reads one value from each and assigns it. The first three assignments go through
 * BaseOnboardNonClientActivity_MembersInjector, so those fields live on the non-client base
 * activity. Only the view model field belongs to the address activity itself.
 */
package com.daldadex.iti.features.onboarding.nonclient.address;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardNonClientAddressActivity_MembersInjector implements MembersInjector<OnboardNonClientAddressActivity> {
  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider;

  private final Provider<OnboardNonClientAddressViewModel> viewModelProvider;

  public OnboardNonClientAddressActivity_MembersInjector(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientAddressViewModel> viewModelProvider) {
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientAddressActivity> create(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientAddressViewModel> viewModelProvider) {
    return new OnboardNonClientAddressActivity_MembersInjector(onboardRouterProvider, onboardingTrackerProvider, systemErrorDialogProvider, viewModelProvider);
  }

  /**
   * The base-class fields are written before the view model. Each call fetches a new value from
   * every provider, so injecting the same activity twice replaces all four fields.
   */
  @Override
  public void injectMembers(OnboardNonClientAddressActivity instance) {
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct field write, so viewModel must remain non-private. Being public and static, it can
   * set this single field without the other three.
   */
  public static void injectViewModel(OnboardNonClientAddressActivity instance,
      OnboardNonClientAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
