/*
 * Sets an OnboardPhoneNumberActivity's view model and error dialog, taking one value from each
 * provider per injectMembers call, view model first.
 */
package com.daldadex.iti.features.onboarding.phone;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardPhoneNumberActivity_MembersInjector
    implements MembersInjector<OnboardPhoneNumberActivity> {
  private Provider<OnboardPhoneViewModel> viewModelProvider;

  private Provider<SystemErrorDialog> systemErrorDialogProvider;

  public OnboardPhoneNumberActivity_MembersInjector(
      Provider<OnboardPhoneViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * Static wrapper over the constructor with the same argument order; the providers are stored,
   * not called, until injectMembers runs.
   */
  public static MembersInjector<OnboardPhoneNumberActivity> create(
      Provider<OnboardPhoneViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new OnboardPhoneNumberActivity_MembersInjector(
        viewModelProvider, systemErrorDialogProvider);
  }

  /**
   * If viewModelProvider.get throws, the dialog field stays unset, since the two assignments run
   * in sequence with no recovery.
   */
  @Override
  public void injectMembers(OnboardPhoneNumberActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  /**
   * Writes the activity's field directly, so it compiles only while that field is not private; it
   * can also be called on its own to set a view model built elsewhere.
   */
  public static void injectViewModel(OnboardPhoneNumberActivity instance,
      OnboardPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardPhoneNumberActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
