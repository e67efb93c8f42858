package com.daldadex.iti.features.onboarding.nonclient.address;

import dagger.MembersInjector;

public final class OnboardNonClientComplementProfessionAndIncomeActivity_MembersInjector implements MembersInjector<OnboardNonClientComplementProfessionAndIncomeActivity> {
  /**
   * Shares OnboardNonClientAddressViewModel with the address screens. The direct write needs a
   * non-private, non-final viewModel field.
   */
  public static void injectViewModel(
      OnboardNonClientComplementProfessionAndIncomeActivity instance,
      OnboardNonClientAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
