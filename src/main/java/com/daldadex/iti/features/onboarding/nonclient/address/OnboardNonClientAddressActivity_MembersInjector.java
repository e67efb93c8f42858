package com.daldadex.iti.features.onboarding.nonclient.address;

import dagger.MembersInjector;

public final class OnboardNonClientAddressActivity_MembersInjector implements MembersInjector<OnboardNonClientAddressActivity> {
  /**
   * Assigns directly, so the activity's viewModel field needs package access and must not be
   * final.
   */
  public static void injectViewModel(OnboardNonClientAddressActivity instance,
      OnboardNonClientAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
