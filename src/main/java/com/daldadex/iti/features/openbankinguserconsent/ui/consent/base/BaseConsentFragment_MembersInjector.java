/*
 * Injects a BaseConsentViewModel into the baseConsentViewModel field of a BaseConsentFragment
 * after the fragment exists. create and the constructor only store the provider. The view model is
 * requested from it inside injectMembers and then written by the static helper.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseConsentFragment_MembersInjector implements MembersInjector<BaseConsentFragment> {
  private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

  public BaseConsentFragment_MembersInjector(Provider<BaseConsentViewModel> baseConsentViewModelProvider) {
    this.baseConsentViewModelProvider = baseConsentViewModelProvider;
  }

  public static MembersInjector<BaseConsentFragment> create(Provider<BaseConsentViewModel> baseConsentViewModelProvider) {
    return new BaseConsentFragment_MembersInjector(baseConsentViewModelProvider);
  }

  @Override
  public void injectMembers(BaseConsentFragment instance) {
    // The view model is resolved here, so each injected fragment gets whatever the provider
    // returns at that moment.
    injectBaseConsentViewModel(instance, baseConsentViewModelProvider.get());
  }

  public static void injectBaseConsentViewModel(BaseConsentFragment instance,
      BaseConsentViewModel baseConsentViewModel) {
    instance.baseConsentViewModel = baseConsentViewModel;
  }
}
