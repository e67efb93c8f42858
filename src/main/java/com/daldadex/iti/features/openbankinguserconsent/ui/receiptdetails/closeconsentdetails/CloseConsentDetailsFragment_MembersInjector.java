package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails;

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ReceiptDetailsViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloseConsentDetailsFragment_MembersInjector implements
    MembersInjector<CloseConsentDetailsFragment> {
  public static void injectViewModel(CloseConsentDetailsFragment instance,
      ReceiptDetailsViewModel viewModel) {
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
