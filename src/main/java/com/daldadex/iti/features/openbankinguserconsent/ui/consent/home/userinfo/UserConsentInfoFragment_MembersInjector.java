/*
 * Hands a UserConsentInfoFragment its ConsentInfoViewModel. injectMembers takes one value from the
 * stored provider and passes it to injectConsentInfoViewModel, which assigns the fragment's
 * consentInfoViewModel field.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsentInfoFragment_MembersInjector implements MembersInjector<UserConsentInfoFragment> {
  private final Provider<ConsentInfoViewModel> consentInfoViewModelProvider;

  public UserConsentInfoFragment_MembersInjector(Provider<ConsentInfoViewModel> consentInfoViewModelProvider) {
    this.consentInfoViewModelProvider = consentInfoViewModelProvider;
  }

  @Override
  public void injectMembers(UserConsentInfoFragment instance) {
    injectConsentInfoViewModel(instance, consentInfoViewModelProvider.get());
  }

  public static void injectConsentInfoViewModel(UserConsentInfoFragment instance,
      ConsentInfoViewModel consentInfoViewModel) {
    // This overwrites any value already in the field, so repeated injection replaces the earlier
    // view model.
    instance.consentInfoViewModel = consentInfoViewModel;
  }
}
