/*
 * Supplies a NavigationMainConsentHomeFragment with its view model. The constructor or create
 * keeps a provider, and injectMembers pulls one view model from it and passes it to
 * injectViewModel, which writes the fragment's field.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavigationMainConsentHomeFragment_MembersInjector implements MembersInjector<NavigationMainConsentHomeFragment> {
  private final Provider<NavigationMainConsentHomeViewModel> viewModelProvider;

  public NavigationMainConsentHomeFragment_MembersInjector(Provider<NavigationMainConsentHomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NavigationMainConsentHomeFragment> create(Provider<NavigationMainConsentHomeViewModel> viewModelProvider) {
    return new NavigationMainConsentHomeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NavigationMainConsentHomeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NavigationMainConsentHomeFragment instance,
      NavigationMainConsentHomeViewModel viewModel) {
    // This is a direct field write, so the fragment's viewModel field must stay non-private and
    // reachable from this package.
    instance.viewModel = viewModel;
  }
}
