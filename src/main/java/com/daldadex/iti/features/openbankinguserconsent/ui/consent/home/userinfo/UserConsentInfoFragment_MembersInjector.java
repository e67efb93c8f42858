package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo;

import dagger.MembersInjector;

public final class UserConsentInfoFragment_MembersInjector implements MembersInjector<UserConsentInfoFragment> {
  /**
   * Plain field assignment with no null check, so the fragment field must be visible to this
   * package and assignable.
   */
  public static void injectConsentInfoViewModel(UserConsentInfoFragment instance,
      ConsentInfoViewModel consentInfoViewModel) {
    instance.consentInfoViewModel = consentInfoViewModel;
  }
}
