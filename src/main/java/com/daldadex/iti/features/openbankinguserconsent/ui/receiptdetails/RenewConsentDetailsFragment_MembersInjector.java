/*
 * Sets the two injected fields that RenewConsentDetailsFragment inherits from
 * BaseReceiptDetailsFragment, the receipt view model and the renewal session holder, from Dagger
 * providers.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails;

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewConsentDetailsFragment_MembersInjector implements MembersInjector<RenewConsentDetailsFragment> {
  private final Provider<ReceiptDetailsViewModel> viewModelProvider;

  private final Provider<SessionRenewConsent> sessionRenewConsentProvider;

  public RenewConsentDetailsFragment_MembersInjector(Provider<ReceiptDetailsViewModel> viewModelProvider, Provider<SessionRenewConsent> sessionRenewConsentProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sessionRenewConsentProvider = sessionRenewConsentProvider;
  }

  /**
   * Each call asks both providers afresh, view model first; whether instances are shared depends
   * on how the providers are bound.
   */
  @Override
  public void injectMembers(RenewConsentDetailsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectSessionRenewConsent(instance, sessionRenewConsentProvider.get());
  }

  public static void injectViewModel(RenewConsentDetailsFragment instance,
      ReceiptDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the inherited public field directly, so it works on any instance without the injector.
   */
  public static void injectSessionRenewConsent(RenewConsentDetailsFragment instance,
      SessionRenewConsent sessionRenewConsent) {
    instance.sessionRenewConsent = sessionRenewConsent;
  }
}
