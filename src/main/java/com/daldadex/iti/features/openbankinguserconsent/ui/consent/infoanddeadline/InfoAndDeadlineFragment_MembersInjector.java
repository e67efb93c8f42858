package com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline;

import dagger.MembersInjector;

public final class InfoAndDeadlineFragment_MembersInjector implements MembersInjector<InfoAndDeadlineFragment> {
  /**
   * Plain field assignment, so the fragment field must not be private or final.
   */
  public static void injectViewModel(InfoAndDeadlineFragment instance,
      InfoAndDeadlineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
