/*
 * Gives the viewModel field of a BaseUserConsentHomeFragment a BaseUserConsentHomeViewModel.
 * injectMembers requests the view model from the provider held since construction and passes it to
 * injectViewModel. That method writes it straight into the fragment's field, replacing any earlier
 * value.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUserConsentHomeFragment_MembersInjector implements MembersInjector<BaseUserConsentHomeFragment> {
  private Provider<BaseUserConsentHomeViewModel> viewModelProvider;

  public BaseUserConsentHomeFragment_MembersInjector(
      Provider<BaseUserConsentHomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BaseUserConsentHomeFragment> create(
      Provider<BaseUserConsentHomeViewModel> viewModelProvider) {
    return new BaseUserConsentHomeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseUserConsentHomeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BaseUserConsentHomeFragment instance,
      BaseUserConsentHomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
