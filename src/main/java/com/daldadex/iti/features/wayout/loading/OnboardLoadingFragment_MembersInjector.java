/*
 * Fills the viewModel field of an OnboardLoadingFragment. injectMembers fetches a LoadingViewModel
 * from the provider and passes it to injectViewModel, which assigns the field directly. That
 * direct assignment means the field must be visible from this package.
 */
package com.daldadex.iti.features.wayout.loading;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardLoadingFragment_MembersInjector implements MembersInjector<OnboardLoadingFragment> {
  private final Provider<LoadingViewModel> viewModelProvider;

  public OnboardLoadingFragment_MembersInjector(Provider<LoadingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OnboardLoadingFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnboardLoadingFragment instance, LoadingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
