/*
 * Sets the viewModelUserConsentHome field of a UserConsentHomeV1Fragment to a
 * UserConsentHomeV1ViewModel. injectMembers obtains the view model from the provider given at
 * construction or through create. It then delegates to injectViewModelUserConsentHome, which
 * performs the field assignment.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsentHomeV1Fragment_MembersInjector implements MembersInjector<UserConsentHomeV1Fragment> {
  private Provider<UserConsentHomeV1ViewModel> viewModelUserConsentHomeProvider;

  public UserConsentHomeV1Fragment_MembersInjector(Provider<UserConsentHomeV1ViewModel> viewModelUserConsentHomeProvider) {
    this.viewModelUserConsentHomeProvider = viewModelUserConsentHomeProvider;
  }

  public static MembersInjector<UserConsentHomeV1Fragment> create(Provider<UserConsentHomeV1ViewModel> viewModelUserConsentHomeProvider) {
    return new UserConsentHomeV1Fragment_MembersInjector(viewModelUserConsentHomeProvider);
  }

  @Override
  public void injectMembers(UserConsentHomeV1Fragment instance) {
    injectViewModelUserConsentHome(instance, viewModelUserConsentHomeProvider.get());
  }

  public static void injectViewModelUserConsentHome(UserConsentHomeV1Fragment instance,
      UserConsentHomeV1ViewModel viewModelUserConsentHome) {
    // This is a direct assignment with no null check, so repeated injection replaces the previous
    // view model.
    instance.viewModelUserConsentHome = viewModelUserConsentHome;
  }
}
