/*
 * Dagger members injector that sets the viewModel field of a TerminateConsentSharingDialog to a
 * RevokeConsentDialogViewModel drawn from the stored provider.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TerminateConsentSharingDialog_MembersInjector implements MembersInjector<TerminateConsentSharingDialog> {
  private final Provider<RevokeConsentDialogViewModel> viewModelProvider;

  public TerminateConsentSharingDialog_MembersInjector(Provider<RevokeConsentDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(TerminateConsentSharingDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TerminateConsentSharingDialog instance,
      RevokeConsentDialogViewModel viewModel) {
    // The dialog's field is assigned directly, so it must not be private. A later injection
    // overwrites the earlier view model.
    instance.viewModel = viewModel;
  }
}
