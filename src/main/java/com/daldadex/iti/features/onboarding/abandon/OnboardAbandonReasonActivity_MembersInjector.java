package com.daldadex.iti.features.onboarding.abandon;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * View model and router are fields, so they are unset until this injection runs.
 */
public final class OnboardAbandonReasonActivity_MembersInjector implements MembersInjector<OnboardAbandonReasonActivity> {
  public static void injectViewModel(OnboardAbandonReasonActivity instance,
      OnboardAbandonReasonViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(OnboardAbandonReasonActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
