package com.daldadex.iti.features.onboarding.mothername;

import dagger.MembersInjector;

/**
 * Writes only the view model field. Later calls replace it.
 */
public final class OnboardMotherNameActivity_MembersInjector implements MembersInjector<OnboardMotherNameActivity> {
  public static void injectViewModel(OnboardMotherNameActivity instance,
      OnboardMotherNameViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
