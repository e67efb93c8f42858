package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages;

import dagger.MembersInjector;

public final class WarningMissingAdvantagesDialogFragment_MembersInjector implements MembersInjector<WarningMissingAdvantagesDialogFragment> {
  /**
   * Direct field assignment into the dialog fragment with no null check.
   */
  public static void injectViewModel(WarningMissingAdvantagesDialogFragment instance,
      WarningMissingAdvantagesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
