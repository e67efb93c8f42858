package com.daldadex.iti.features.onboarding.birthdate;

import com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel;

import dagger.MembersInjector;

/**
 * Each method writes one activity field directly, so viewModel and userDataViewModel must stay
 * non-private and in this package.
 */
public final class OnboardBirthDateActivity_MembersInjector implements MembersInjector<OnboardBirthDateActivity> {
  public static void injectViewModel(OnboardBirthDateActivity instance,
      OnboardBirthDateViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectUserDataViewModel(OnboardBirthDateActivity instance,
      OnboardUserDataViewModel userDataViewModel) {
    instance.userDataViewModel = userDataViewModel;
  }
}
