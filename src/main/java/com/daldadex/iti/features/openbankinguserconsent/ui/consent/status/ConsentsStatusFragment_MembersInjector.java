package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status;

import dagger.MembersInjector;

public final class ConsentsStatusFragment_MembersInjector implements MembersInjector<ConsentsStatusFragment> {
  /**
   * Direct field assignment, so the fragment field must be non-private.
   */
  public static void injectViewModel(ConsentsStatusFragment instance,
      ConsentStatusViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
