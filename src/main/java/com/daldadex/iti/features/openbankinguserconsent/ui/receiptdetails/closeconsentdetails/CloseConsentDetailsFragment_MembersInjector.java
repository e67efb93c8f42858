/*
 * Dagger members injector that fills three fields of a CloseConsentDetailsFragment: a
 * ReceiptDetailsViewModel, a RenewConsentRedirectViewModel and a SessionRenewConsent. The
 * constructor keeps one Provider per field. injectMembers pulls a value from each provider and
 * passes it to the matching static inject method, which writes it into the fragment's field. The
 * inject methods are public and static, so one field can be set without an injector instance.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails;

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ReceiptDetailsViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloseConsentDetailsFragment_MembersInjector implements
    MembersInjector<CloseConsentDetailsFragment> {
  private final Provider<ReceiptDetailsViewModel> viewModelProvider;

  private final Provider<RenewConsentRedirectViewModel> renewViewModelProvider;

  private final Provider<SessionRenewConsent> sessionRenewConsentProvider;

  public CloseConsentDetailsFragment_MembersInjector(Provider<ReceiptDetailsViewModel> viewModelProvider,
      Provider<RenewConsentRedirectViewModel> renewViewModelProvider,
      Provider<SessionRenewConsent> sessionRenewConsentProvider) {
    this.viewModelProvider = viewModelProvider;
    this.renewViewModelProvider = renewViewModelProvider;
    this.sessionRenewConsentProvider = sessionRenewConsentProvider;
  }

  @Override
  public void injectMembers(CloseConsentDetailsFragment instance) {
    // Each call asks every provider again, so whether the fragment gets a shared or a fresh object
    // depends on how each provider is scoped. This class does not decide that.
    injectViewModel(instance, viewModelProvider.get());
    injectRenewViewModel(instance, renewViewModelProvider.get());
    injectSessionRenewConsent(instance, sessionRenewConsentProvider.get());
  }

  public static void injectViewModel(CloseConsentDetailsFragment instance,
      ReceiptDetailsViewModel viewModel) {
    // The field is assigned directly, so it cannot be private. Each injection overwrites whatever
    // value it held before.
    instance.viewModel = viewModel;
  }

  public static void injectRenewViewModel(CloseConsentDetailsFragment instance,
      RenewConsentRedirectViewModel renewViewModel) {
    instance.renewViewModel = renewViewModel;
  }

  public static void injectSessionRenewConsent(CloseConsentDetailsFragment instance,
      SessionRenewConsent sessionRenewConsent) {
    instance.sessionRenewConsent = sessionRenewConsent;
  }
}
