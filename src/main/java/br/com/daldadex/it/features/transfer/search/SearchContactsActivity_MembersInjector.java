/*
 * Fills the three dependency fields of a SearchContactsActivity. injectMembers takes one value
 * from each provider and hands it to a static setter that writes it straight into the activity's
 * field. The static setters can also be called on their own to set a single field.
 */
package br.com.daldadex.it.features.transfer.search;

import br.com.daldadex.it.features.error.SystemErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContactsActivity_MembersInjector implements MembersInjector<SearchContactsActivity> {
  private Provider<SearchContactsViewModel> viewModelProvider;

  private Provider<SystemErrorDialog> systemErrorDialogProvider;

  private Provider<Boolean> isDeleteBeneficiaryEnabledProvider;

  @Override
  public void injectMembers(SearchContactsActivity instance) {
    // Each provider is asked for its value at injection time, in this order: view model, error
    // dialog, then the delete-beneficiary flag.
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    // The provider yields a Boolean, which is unboxed to boolean for this setter, so a null from
    // it throws NullPointerException before the field is written.
    injectIsDeleteBeneficiaryEnabled(instance, isDeleteBeneficiaryEnabledProvider.get());
  }

  public static void injectViewModel(
      SearchContactsActivity instance, SearchContactsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(
      SearchContactsActivity instance, SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectIsDeleteBeneficiaryEnabled(
      SearchContactsActivity instance, boolean isDeleteBeneficiaryEnabled) {
    instance.isDeleteBeneficiaryEnabled = isDeleteBeneficiaryEnabled;
  }
}
