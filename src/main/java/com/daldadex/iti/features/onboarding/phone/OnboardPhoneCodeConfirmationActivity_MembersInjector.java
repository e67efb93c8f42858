/*
 * Injects an OnboardPhoneCodeConfirmationActivity with an error dialog and a phone view model, in
 * that order, taking one instance from each provider per injectMembers call.
 */
package com.daldadex.iti.features.onboarding.phone;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardPhoneCodeConfirmationActivity_MembersInjector
    implements MembersInjector<OnboardPhoneCodeConfirmationActivity> {
  private Provider<SystemErrorDialog> systemErrorDialogProvider;

  private Provider<OnboardPhoneViewModel> viewModelProvider;

  public OnboardPhoneCodeConfirmationActivity_MembersInjector(
      Provider<SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardPhoneViewModel> viewModelProvider) {
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Keeps the constructor's order, dialog provider first and then view model; swapping them would
   * not compile because the two provider types differ.
   */
  public static MembersInjector<OnboardPhoneCodeConfirmationActivity> create(
      Provider<SystemErrorDialog> systemErrorDialogProvider,
      Provider<OnboardPhoneViewModel> viewModelProvider) {
    return new OnboardPhoneCodeConfirmationActivity_MembersInjector(
        systemErrorDialogProvider, viewModelProvider);
  }

  /**
   * The dialog is set before the view model, the reverse of the number-entry injectors; neither
   * helper reads the other field, so the order only matters if a get call throws and leaves the
   * later field unset.
   */
  @Override
  public void injectMembers(OnboardPhoneCodeConfirmationActivity instance) {
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectSystemErrorDialog(OnboardPhoneCodeConfirmationActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectViewModel(OnboardPhoneCodeConfirmationActivity instance,
      OnboardPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
