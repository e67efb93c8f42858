package com.daldadex.iti.features.onboarding.pj.cnae;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

public final class OnboardCNAEActivity_MembersInjector implements MembersInjector<OnboardCNAEActivity> {
  public OnboardCNAEActivity_MembersInjector() {
  }

  /**
   * Writes the field directly, so viewModel must stay non-private and the activity must stay in
   * this package.
   */
  public static void injectViewModel(OnboardCNAEActivity instance, OnboardCNAEViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardCNAEActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
