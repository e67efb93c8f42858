package com.daldadex.iti.features.onboarding.nonclient.personaldata;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

public final class OnboardNonClientPersonalDataActivity_MembersInjector implements MembersInjector<OnboardNonClientPersonalDataActivity> {
  /**
   * The router and the view model are set by separate calls, and neither method depends on the
   * other having run.
   */
  public static void injectRouter(OnboardNonClientPersonalDataActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectViewModel(OnboardNonClientPersonalDataActivity instance,
      OnboardNonClientPersonalDataViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
