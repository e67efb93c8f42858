package com.daldadex.iti.features.onboarding.pj.legalform;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Both injectors assign fields directly, so viewModel and systemErrorDialog must stay non-private.
 */
public final class OnboardLegalFormActivity_MembersInjector implements MembersInjector<OnboardLegalFormActivity> {
  public OnboardLegalFormActivity_MembersInjector() {
  }

  public static void injectViewModel(OnboardLegalFormActivity instance,
      OnboardLegalFormViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardLegalFormActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
