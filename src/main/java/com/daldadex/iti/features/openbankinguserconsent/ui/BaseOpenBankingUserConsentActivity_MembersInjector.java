package com.daldadex.iti.features.openbankinguserconsent.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOpenBankingUserConsentActivity_MembersInjector implements MembersInjector<BaseOpenBankingUserConsentActivity> {
  private Provider<OpenBankingViewModel> viewModelProvider;

  @Override
  public void injectMembers(BaseOpenBankingUserConsentActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BaseOpenBankingUserConsentActivity instance,
      OpenBankingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
