/*
 * Sets an OnboardConfirmContactActivity's view model and system error dialog from two Dagger
 * providers. injectMembers pulls one object from each provider and assigns them through the two
 * static setters, view model first.
 */
package com.daldadex.iti.features.onboarding.confirmcontact;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardConfirmContactActivity_MembersInjector implements MembersInjector<OnboardConfirmContactActivity> {
  private Provider<OnboardConfirmContactViewModel> viewModelProvider;

  private Provider<SystemErrorDialog> systemErrorDialogProvider;

  public OnboardConfirmContactActivity_MembersInjector(
      Provider<OnboardConfirmContactViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  public static MembersInjector<OnboardConfirmContactActivity> create(
      Provider<OnboardConfirmContactViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new OnboardConfirmContactActivity_MembersInjector(viewModelProvider, systemErrorDialogProvider);
  }

  @Override
  public void injectMembers(OnboardConfirmContactActivity instance) {
    // If viewModelProvider.get() throws, the dialog field is never assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  public static void injectViewModel(OnboardConfirmContactActivity instance,
      OnboardConfirmContactViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Direct field assignment, so the activity's systemErrorDialog field must not be private, and a
   * null argument is stored unchanged.
   */
  public static void injectSystemErrorDialog(OnboardConfirmContactActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
