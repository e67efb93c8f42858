/*
 * Sets three fields on an OnboardLoadingFragment: the view model, the error dialog and the
 * tracker, each read from its own Provider on every injectMembers call. All three are written
 * through this class's own static setters, with no base-class setter involved.
 */
package com.daldadex.iti.features.onboarding.loading;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardLoadingFragment_MembersInjector implements MembersInjector<OnboardLoadingFragment> {
  private final Provider<OnboardLoadingViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  public OnboardLoadingFragment_MembersInjector(Provider<OnboardLoadingViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
  }

  public static MembersInjector<OnboardLoadingFragment> create(
      Provider<OnboardLoadingViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider) {
    return new OnboardLoadingFragment_MembersInjector(viewModelProvider, systemErrorDialogProvider, onboardingTrackerProvider);
  }

  /**
   * The run order is view model, dialog, then tracker; the setters are declared in a different
   * order, but only these calls decide it. The setters only assign, so the order matters only for
   * work done inside each Provider's get().
   */
  @Override
  public void injectMembers(OnboardLoadingFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectOnboardingTracker(instance, onboardingTrackerProvider.get());
  }

  /**
   * Static so values already in hand can be set without Providers; each setter is a plain
   * assignment.
   */
  public static void injectViewModel(OnboardLoadingFragment instance,
      OnboardLoadingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectOnboardingTracker(OnboardLoadingFragment instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }

  public static void injectSystemErrorDialog(OnboardLoadingFragment instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
