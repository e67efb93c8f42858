package com.daldadex.iti.features.onboarding.confirmcontact;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly, so viewModel and systemErrorDialog must stay non-private
 * and in this package.
 */
public final class OnboardConfirmContactActivity_MembersInjector implements MembersInjector<OnboardConfirmContactActivity> {
  public static void injectViewModel(OnboardConfirmContactActivity instance,
      OnboardConfirmContactViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardConfirmContactActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
