package com.daldadex.iti.features.onboarding.occupation;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Writes the activity's viewModel and systemErrorDialog fields directly, so those fields must stay
 * non-private within this package.
 */
public final class OnboardOccupationActivity_MembersInjector
    implements MembersInjector<OnboardOccupationActivity> {
  public static void injectViewModel(OnboardOccupationActivity instance,
      OnboardOccupationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardOccupationActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
