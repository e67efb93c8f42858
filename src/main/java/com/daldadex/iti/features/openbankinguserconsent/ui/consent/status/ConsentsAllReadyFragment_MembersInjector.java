/*
 * Injects a ConsentsAllReadyFragment with a ConsentStatusViewModel and a SessionRenewConsent, in
 * the same two-step sequence as the BaseAllReadyFragment injector. injectMembers resolves each
 * provider and assigns the view model first, then the session object.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status;

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentsAllReadyFragment_MembersInjector implements MembersInjector<ConsentsAllReadyFragment> {
  private final Provider<ConsentStatusViewModel> viewModelProvider;

  private final Provider<SessionRenewConsent> sessionRenewConsentProvider;

  public ConsentsAllReadyFragment_MembersInjector(Provider<ConsentStatusViewModel> viewModelProvider, Provider<SessionRenewConsent> sessionRenewConsentProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sessionRenewConsentProvider = sessionRenewConsentProvider;
  }

  @Override
  public void injectMembers(ConsentsAllReadyFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    // Skipped if the view model step throws, which leaves this field at its previous value.
    injectSessionRenewConsent(instance, sessionRenewConsentProvider.get());
  }

  public static void injectViewModel(ConsentsAllReadyFragment instance,
      ConsentStatusViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSessionRenewConsent(ConsentsAllReadyFragment instance,
      SessionRenewConsent sessionRenewConsent) {
    // Overwrites the field even if it already holds a value.
    instance.sessionRenewConsent = sessionRenewConsent;
  }
}
