package com.daldadex.iti.features.onboarding.name;

import dagger.MembersInjector;

public final class OnboardNameActivity_MembersInjector implements MembersInjector<OnboardNameActivity> {
  /**
   * Writes the field directly, so viewModel must stay non-private and non-final.
   */
  public static void injectViewModel(OnboardNameActivity instance, OnboardNameViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
