package com.daldadex.iti.features.onboarding.password;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Assigns the fields directly, so renaming them or making them private in the activity breaks
 * these setters at compile time.
 */
public final class OnboardPasswordActivity_MembersInjector
    implements MembersInjector<OnboardPasswordActivity> {
  public static void injectViewModel(OnboardPasswordActivity instance,
      OnboardPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardPasswordActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
