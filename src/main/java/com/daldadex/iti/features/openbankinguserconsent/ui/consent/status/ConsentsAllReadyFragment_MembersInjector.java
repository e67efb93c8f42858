package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status;

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent;

import dagger.MembersInjector;

public final class ConsentsAllReadyFragment_MembersInjector implements MembersInjector<ConsentsAllReadyFragment> {
  /**
   * Sets the view model field directly, so the field must not be private.
   */
  public static void injectViewModel(ConsentsAllReadyFragment instance,
      ConsentStatusViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Independent of injectViewModel; a null session renewer is stored unchecked.
   */
  public static void injectSessionRenewConsent(ConsentsAllReadyFragment instance,
      SessionRenewConsent sessionRenewConsent) {
    instance.sessionRenewConsent = sessionRenewConsent;
  }
}
