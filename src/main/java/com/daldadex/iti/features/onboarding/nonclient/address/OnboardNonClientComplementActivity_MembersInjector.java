package com.daldadex.iti.features.onboarding.nonclient.address;

import dagger.MembersInjector;

public final class OnboardNonClientComplementActivity_MembersInjector implements MembersInjector<OnboardNonClientComplementActivity> {
  /**
   * Takes the address view model type, not a complement-specific one. The viewModel field must be
   * non-private and non-final.
   */
  public static void injectViewModel(OnboardNonClientComplementActivity instance,
      OnboardNonClientAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
