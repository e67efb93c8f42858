package com.daldadex.iti.features.openbankinguserconsent.ui.renew;

import dagger.MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RenewConsentRedirectFragment_MembersInjector implements
    MembersInjector<RenewConsentRedirectFragment> {
  // Overwrites whatever view model the field already holds; nothing checks for a prior value.
  public static void injectViewModel(RenewConsentRedirectFragment instance,
      RenewConsentRedirectViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
