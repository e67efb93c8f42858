package com.daldadex.iti.features.onboarding.email;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Each method writes one field straight into the activity. Calling it again replaces the earlier
 * value.
 */
public final class OnboardEmailActivity_MembersInjector implements MembersInjector<OnboardEmailActivity> {
  public static void injectViewModel(OnboardEmailActivity instance, OnboardEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardEmailActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
