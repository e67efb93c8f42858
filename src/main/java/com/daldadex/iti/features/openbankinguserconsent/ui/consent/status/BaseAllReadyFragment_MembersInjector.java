/*
 * Injects a BaseAllReadyFragment with two fields: a ConsentStatusViewModel and a
 * SessionRenewConsent. injectMembers draws one value from each stored provider and assigns them
 * through the two static inject methods, view model first.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status;

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAllReadyFragment_MembersInjector implements MembersInjector<BaseAllReadyFragment> {
  private final Provider<ConsentStatusViewModel> viewModelProvider;

  private final Provider<SessionRenewConsent> sessionRenewConsentProvider;

  public BaseAllReadyFragment_MembersInjector(Provider<ConsentStatusViewModel> viewModelProvider, Provider<SessionRenewConsent> sessionRenewConsentProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sessionRenewConsentProvider = sessionRenewConsentProvider;
  }

  @Override
  public void injectMembers(BaseAllReadyFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    // Runs only after the view model step succeeds; if viewModelProvider throws,
    // sessionRenewConsent is left unset.
    injectSessionRenewConsent(instance, sessionRenewConsentProvider.get());
  }

  public static void injectViewModel(BaseAllReadyFragment instance,
      ConsentStatusViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSessionRenewConsent(BaseAllReadyFragment instance,
      SessionRenewConsent sessionRenewConsent) {
    // This is a direct assignment, so the fragment's sessionRenewConsent field must be reachable
    // from this package.
    instance.sessionRenewConsent = sessionRenewConsent;
  }
}
