package com.daldadex.iti.features.openbankinguserconsent.ui.redirect;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstitutionRedirectFragment_MembersInjector implements MembersInjector<InstitutionRedirectFragment> {
  // Writes the field directly, so it must remain visible within this package.
  public static void injectViewModel(InstitutionRedirectFragment instance,
      InstitutionRedirectViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
