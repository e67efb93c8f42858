package com.daldadex.iti.features.onboarding.pj.fantasyname;

import dagger.MembersInjector;

public final class OnboardFantasyNameActivity_MembersInjector implements MembersInjector<OnboardFantasyNameActivity> {
  public OnboardFantasyNameActivity_MembersInjector() {
  }

  /**
   * Direct field write, so viewModel must stay non-private for this same-package assignment.
   */
  public static void injectViewModel(OnboardFantasyNameActivity instance,
      OnboardFantasyNameViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
