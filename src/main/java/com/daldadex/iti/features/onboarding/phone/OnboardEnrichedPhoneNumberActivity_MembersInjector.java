/*
 * Sets the phone view model and the error dialog on an OnboardEnrichedPhoneNumberActivity, with
 * one get call per provider on each injectMembers call.
 */
package com.daldadex.iti.features.onboarding.phone;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardEnrichedPhoneNumberActivity_MembersInjector
    implements MembersInjector<OnboardEnrichedPhoneNumberActivity> {
  private Provider<OnboardPhoneViewModel> viewModelProvider;

  private Provider<SystemErrorDialog> systemErrorDialogProvider;

  public OnboardEnrichedPhoneNumberActivity_MembersInjector(
      Provider<OnboardPhoneViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * View model first, then dialog; unlike the occupation and password injectors, no base-class
   * fields are set here.
   */
  @Override
  public void injectMembers(OnboardEnrichedPhoneNumberActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  /**
   * Direct field writes, so the activity's viewModel and systemErrorDialog fields must be visible
   * from this package.
   */
  public static void injectViewModel(OnboardEnrichedPhoneNumberActivity instance,
      OnboardPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardEnrichedPhoneNumberActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
