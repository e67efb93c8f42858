package com.daldadex.iti.features.openbankinguserconsent.ui.consent.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseConsentDialogFragment_MembersInjector implements MembersInjector<BaseConsentDialogFragment> {
  private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

  @Override
  public void injectMembers(BaseConsentDialogFragment instance) {
    injectBaseConsentViewModel(instance, baseConsentViewModelProvider.get());
  }

  public static void injectBaseConsentViewModel(BaseConsentDialogFragment instance,
      BaseConsentViewModel baseConsentViewModel) {
    instance.baseConsentViewModel = baseConsentViewModel;
  }
}
