package com.daldadex.iti.features.onboarding.phone;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Each setter writes one field on its own, so the order of these two methods has no effect on
 * injection.
 */
public final class OnboardPhoneCodeConfirmationActivity_MembersInjector
    implements MembersInjector<OnboardPhoneCodeConfirmationActivity> {
  public static void injectSystemErrorDialog(OnboardPhoneCodeConfirmationActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectViewModel(OnboardPhoneCodeConfirmationActivity instance,
      OnboardPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
