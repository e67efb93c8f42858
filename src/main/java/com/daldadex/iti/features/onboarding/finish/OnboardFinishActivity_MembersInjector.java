package com.daldadex.iti.features.onboarding.finish;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * The two inject methods touch separate fields and read nothing. They can run in either order.
 */
public final class OnboardFinishActivity_MembersInjector implements MembersInjector<OnboardFinishActivity> {
  public static void injectModularizationRouter(OnboardFinishActivity instance,
      ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }

  public static void injectViewModel(OnboardFinishActivity instance, OnboardFinishViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
