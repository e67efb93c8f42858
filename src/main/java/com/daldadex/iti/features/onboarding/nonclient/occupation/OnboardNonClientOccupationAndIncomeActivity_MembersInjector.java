/*
 * Injects an OnboardNonClientOccupationAndIncomeActivity with an onboarding router, tracker,
 * system error dialog and an OnboardNonClientOccupationAndIncomeViewModel. The four providers are
 * kept from construction and resolved again on every injectMembers call. The router, tracker and
 * dialog go through BaseOnboardNonClientActivity_MembersInjector into fields of the non-client
 * base activity. The view model goes into the activity's own field. The view model provider is
 * typically backed by the factory for this view model in this document.
 */
package com.daldadex.iti.features.onboarding.nonclient.occupation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardNonClientOccupationAndIncomeActivity_MembersInjector implements MembersInjector<OnboardNonClientOccupationAndIncomeActivity> {
  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider;

  /**
   * The only provider whose type is specific to this activity; the other three have the same types
   * as in the other non-client injectors.
   */
  private final Provider<OnboardNonClientOccupationAndIncomeViewModel> viewModelProvider;

  public OnboardNonClientOccupationAndIncomeActivity_MembersInjector(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientOccupationAndIncomeViewModel> viewModelProvider) {
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientOccupationAndIncomeActivity> create(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardNonClientOccupationAndIncomeViewModel> viewModelProvider) {
    return new OnboardNonClientOccupationAndIncomeActivity_MembersInjector(onboardRouterProvider, onboardingTrackerProvider, systemErrorDialogProvider, viewModelProvider);
  }

  /**
   * The three base fields are set first, then the view model. Each call pulls a fresh value from
   * every provider, so injecting twice overwrites all four fields.
   */
  @Override
  public void injectMembers(OnboardNonClientOccupationAndIncomeActivity instance) {
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct field write, so viewModel must stay non-private. Public and static, so it can set
   * this one field without the injector.
   */
  public static void injectViewModel(OnboardNonClientOccupationAndIncomeActivity instance,
      OnboardNonClientOccupationAndIncomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
