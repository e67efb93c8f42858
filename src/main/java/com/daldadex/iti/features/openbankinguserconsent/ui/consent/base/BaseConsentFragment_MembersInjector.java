package com.daldadex.iti.features.openbankinguserconsent.ui.consent.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseConsentFragment_MembersInjector implements MembersInjector<BaseConsentFragment> {
  private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

  @Override
  public void injectMembers(BaseConsentFragment instance) {
    injectBaseConsentViewModel(instance, baseConsentViewModelProvider.get());
  }

  public static void injectBaseConsentViewModel(BaseConsentFragment instance,
      BaseConsentViewModel baseConsentViewModel) {
    instance.baseConsentViewModel = baseConsentViewModel;
  }
}
