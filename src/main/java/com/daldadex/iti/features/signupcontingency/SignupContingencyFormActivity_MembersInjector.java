package com.daldadex.iti.features.signupcontingency;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * Sets router, viewModel and systemErrorDialog on the activity directly. Each method is
 * independent, so they can run in any order, and a repeat call replaces the earlier value.
 */
public final class SignupContingencyFormActivity_MembersInjector implements MembersInjector<SignupContingencyFormActivity> {
  public static void injectRouter(SignupContingencyFormActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectViewModel(SignupContingencyFormActivity instance,
      SignupContingencyFormViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(SignupContingencyFormActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
