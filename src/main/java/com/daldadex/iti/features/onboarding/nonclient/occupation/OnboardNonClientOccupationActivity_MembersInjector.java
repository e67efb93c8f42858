package com.daldadex.iti.features.onboarding.nonclient.occupation;

import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel;

import dagger.MembersInjector;

public final class OnboardNonClientOccupationActivity_MembersInjector implements MembersInjector<OnboardNonClientOccupationActivity> {
  /**
   * The view model type comes from the onboarding.occupation package, so it must stay public for
   * this write to compile.
   */
  public static void injectViewModel(OnboardNonClientOccupationActivity instance,
      OnboardOccupationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
