/*
 * Assigns a TransferPickInstitutionViewModel and then an AccountFormViewSlice to a
 * TransferAccountFormActivity, drawing each from its provider every time injectMembers runs. The
 * activity uses the same view model type as TransferPickInstitutionActivity, though whether the
 * two receive one shared instance is up to the provider's binding. Each static method writes a
 * single field.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAccountFormActivity_MembersInjector implements MembersInjector<TransferAccountFormActivity> {
  private final Provider<TransferPickInstitutionViewModel> viewModelProvider;

  private final Provider<AccountFormViewSlice> accountFormViewSliceProvider;

  public TransferAccountFormActivity_MembersInjector(
      Provider<TransferPickInstitutionViewModel> viewModelProvider,
      Provider<AccountFormViewSlice> accountFormViewSliceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.accountFormViewSliceProvider = accountFormViewSliceProvider;
  }

  @Override
  public void injectMembers(TransferAccountFormActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAccountFormViewSlice(instance, accountFormViewSliceProvider.get());
  }

  public static void injectViewModel(TransferAccountFormActivity instance,
      TransferPickInstitutionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAccountFormViewSlice(TransferAccountFormActivity instance,
      AccountFormViewSlice accountFormViewSlice) {
    instance.accountFormViewSlice = accountFormViewSlice;
  }
}
