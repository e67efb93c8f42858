/*
 * Dagger members injector that puts an InstitutionRedirectViewModel, taken from its provider, into
 * the viewModel field of an InstitutionRedirectFragment. It can be built through the constructor
 * or through the static create method.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.redirect;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstitutionRedirectFragment_MembersInjector implements MembersInjector<InstitutionRedirectFragment> {
  private final Provider<InstitutionRedirectViewModel> viewModelProvider;

  public InstitutionRedirectFragment_MembersInjector(Provider<InstitutionRedirectViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  // Returns the MembersInjector interface rather than the concrete class, so callers depend only
  // on injectMembers.
  public static MembersInjector<InstitutionRedirectFragment> create(Provider<InstitutionRedirectViewModel> viewModelProvider) {
    return new InstitutionRedirectFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InstitutionRedirectFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InstitutionRedirectFragment instance,
      InstitutionRedirectViewModel viewModel) {
    // A direct field write. Each injectMembers call replaces any view model set before.
    instance.viewModel = viewModel;
  }
}
