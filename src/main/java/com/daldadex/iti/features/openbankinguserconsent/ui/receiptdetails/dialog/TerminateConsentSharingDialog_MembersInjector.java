package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TerminateConsentSharingDialog_MembersInjector implements
    MembersInjector<TerminateConsentSharingDialog> {
  // Runs after construction; until then the dialog's view model field is unset.
  public static void injectViewModel(TerminateConsentSharingDialog instance,
      RevokeConsentDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
