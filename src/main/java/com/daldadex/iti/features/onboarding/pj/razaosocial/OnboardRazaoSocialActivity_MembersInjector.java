package com.daldadex.iti.features.onboarding.pj.razaosocial;

import dagger.MembersInjector;

public final class OnboardRazaoSocialActivity_MembersInjector implements MembersInjector<OnboardRazaoSocialActivity> {
  public OnboardRazaoSocialActivity_MembersInjector() {
  }

  /**
   * Assigns the field directly, so viewModel must remain visible within this package.
   */
  public static void injectViewModel(OnboardRazaoSocialActivity instance,
      OnboardRazaoSocialViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
