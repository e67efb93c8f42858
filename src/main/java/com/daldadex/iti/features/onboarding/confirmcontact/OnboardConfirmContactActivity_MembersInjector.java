package com.daldadex.iti.features.onboarding.confirmcontact;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method assigns one field directly, so viewModel and systemErrorDialog must stay non-private
 * and in this package.
 */
public final class OnboardConfirmContactActivity_MembersInjector implements MembersInjector<OnboardConfirmContactActivity> {
  private Provider<OnboardConfirmContactViewModel> viewModelProvider;

  private Provider<SystemErrorDialog> systemErrorDialogProvider;

  @Override
  public void injectMembers(OnboardConfirmContactActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  public static void injectViewModel(OnboardConfirmContactActivity instance,
      OnboardConfirmContactViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardConfirmContactActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
