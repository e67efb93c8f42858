package com.daldadex.iti.features.onboarding.nonclient.occupation;

import dagger.MembersInjector;

public final class OnboardNonClientOccupationAndIncomeActivity_MembersInjector implements MembersInjector<OnboardNonClientOccupationAndIncomeActivity> {
  /**
   * This is a direct field write, so viewModel must stay accessible from this package and
   * non-final.
   */
  public static void injectViewModel(OnboardNonClientOccupationAndIncomeActivity instance,
      OnboardNonClientOccupationAndIncomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
