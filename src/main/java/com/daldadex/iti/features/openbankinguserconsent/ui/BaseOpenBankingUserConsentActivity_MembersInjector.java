/*
 * Fills the viewModel field of an already built BaseOpenBankingUserConsentActivity. injectMembers
 * takes an OpenBankingViewModel from the stored provider and passes it to injectViewModel, which
 * writes the field directly. The field must therefore be reachable from this package.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOpenBankingUserConsentActivity_MembersInjector implements MembersInjector<BaseOpenBankingUserConsentActivity> {
  private Provider<OpenBankingViewModel> viewModelProvider;

  public BaseOpenBankingUserConsentActivity_MembersInjector(Provider<OpenBankingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BaseOpenBankingUserConsentActivity> create(Provider<OpenBankingViewModel> viewModelProvider) {
    return new BaseOpenBankingUserConsentActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseOpenBankingUserConsentActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Overwrites any earlier value, and a null argument is stored as is.
   */
  public static void injectViewModel(BaseOpenBankingUserConsentActivity instance,
      OpenBankingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
