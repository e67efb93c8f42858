/*
 * Dagger members injector that sets the viewModel field of a RenewConsentRedirectFragment to a
 * RenewConsentRedirectViewModel obtained from the stored provider.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.renew;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RenewConsentRedirectFragment_MembersInjector implements MembersInjector<RenewConsentRedirectFragment> {
  private final Provider<RenewConsentRedirectViewModel> viewModelProvider;

  public RenewConsentRedirectFragment_MembersInjector(Provider<RenewConsentRedirectViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RenewConsentRedirectFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RenewConsentRedirectFragment instance,
      RenewConsentRedirectViewModel viewModel) {
    // Assigns the field directly, which requires it to be non-private. Each injection replaces the
    // previous view model.
    instance.viewModel = viewModel;
  }
}
