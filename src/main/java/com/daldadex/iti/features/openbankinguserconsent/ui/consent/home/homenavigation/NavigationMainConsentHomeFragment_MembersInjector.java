package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation;

import dagger.MembersInjector;

public final class NavigationMainConsentHomeFragment_MembersInjector implements MembersInjector<NavigationMainConsentHomeFragment> {
  /**
   * Writes the field directly, so the field must stay non-private; a null view model is stored
   * without a check.
   */
  public static void injectViewModel(NavigationMainConsentHomeFragment instance,
      NavigationMainConsentHomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
