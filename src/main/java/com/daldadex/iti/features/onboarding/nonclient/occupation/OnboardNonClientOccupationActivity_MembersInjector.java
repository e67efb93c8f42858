/*
 * Injects an OnboardNonClientOccupationActivity with an onboarding router, tracker, system error
 * dialog and view model. The view model is an OnboardOccupationViewModel imported from the
 * onboarding occupation package rather than one from this non-client package. The four providers
 * are stored at construction and each is asked for one value per injectMembers call. The first
 * three values are written through BaseOnboardNonClientActivity_MembersInjector into base-class
 * fields. The view model is set on this activity's own field.
 */
package com.daldadex.iti.features.onboarding.nonclient.occupation;

import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardNonClientOccupationActivity_MembersInjector implements MembersInjector<OnboardNonClientOccupationActivity> {
  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider;

  /**
   * Typed with the occupation view model from the other package. Changing the activity's viewModel
   * field type requires changing this provider, the constructor, create and injectViewModel
   * together.
   */
  private final Provider<OnboardOccupationViewModel> viewModelProvider;

  public OnboardNonClientOccupationActivity_MembersInjector(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardOccupationViewModel> viewModelProvider) {
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientOccupationActivity> create(Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardOccupationViewModel> viewModelProvider) {
    return new OnboardNonClientOccupationActivity_MembersInjector(onboardRouterProvider, onboardingTrackerProvider, systemErrorDialogProvider, viewModelProvider);
  }

  /**
   * Base-class fields are written before the view model. Calling this again on the same activity
   * resolves every provider anew and replaces all four fields.
   */
  @Override
  public void injectMembers(OnboardNonClientOccupationActivity instance) {
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package. Public and static, so it
   * can set the view model alone.
   */
  public static void injectViewModel(OnboardNonClientOccupationActivity instance,
      OnboardOccupationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
