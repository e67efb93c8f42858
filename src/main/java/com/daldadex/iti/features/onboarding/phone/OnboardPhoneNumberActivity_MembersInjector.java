package com.daldadex.iti.features.onboarding.phone;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Sets the activity's fields directly, so viewModel and systemErrorDialog must stay non-private in
 * this package.
 */
public final class OnboardPhoneNumberActivity_MembersInjector
    implements MembersInjector<OnboardPhoneNumberActivity> {
  public static void injectViewModel(OnboardPhoneNumberActivity instance,
      OnboardPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardPhoneNumberActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
