package com.daldadex.iti.features.onboarding.income;

import dagger.MembersInjector;

/**
 * Only the view model is injected. A repeated call overwrites the field.
 */
public final class OnboardIncomeActivity_MembersInjector implements MembersInjector<OnboardIncomeActivity> {
  public static void injectViewModel(OnboardIncomeActivity instance,
      OnboardIncomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
