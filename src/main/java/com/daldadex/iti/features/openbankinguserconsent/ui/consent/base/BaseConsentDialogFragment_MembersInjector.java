/*
 * Sets the baseConsentViewModel field on an existing BaseConsentDialogFragment. injectMembers
 * resolves a BaseConsentViewModel from the held provider on each call and hands it to the static
 * injectBaseConsentViewModel. That method can also be called directly with a ready view model.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseConsentDialogFragment_MembersInjector implements MembersInjector<BaseConsentDialogFragment> {
  private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

  public BaseConsentDialogFragment_MembersInjector(Provider<BaseConsentViewModel> baseConsentViewModelProvider) {
    this.baseConsentViewModelProvider = baseConsentViewModelProvider;
  }

  public static MembersInjector<BaseConsentDialogFragment> create(Provider<BaseConsentViewModel> baseConsentViewModelProvider) {
    return new BaseConsentDialogFragment_MembersInjector(baseConsentViewModelProvider);
  }

  @Override
  public void injectMembers(BaseConsentDialogFragment instance) {
    injectBaseConsentViewModel(instance, baseConsentViewModelProvider.get());
  }

  public static void injectBaseConsentViewModel(BaseConsentDialogFragment instance,
      BaseConsentViewModel baseConsentViewModel) {
    // This is a plain assignment, so a second injection replaces the earlier view model.
    instance.baseConsentViewModel = baseConsentViewModel;
  }
}
