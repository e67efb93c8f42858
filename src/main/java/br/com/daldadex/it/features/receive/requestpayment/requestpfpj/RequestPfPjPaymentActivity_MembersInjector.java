/*
 * Sets the insertMessageDialog and viewModel fields of an existing RequestPfPjPaymentActivity from
 * two Providers, one get() each per injectMembers call. The static inject methods each write a
 * single field and can be called on their own without touching the other field.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj;

import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestPfPjPaymentActivity_MembersInjector implements MembersInjector<RequestPfPjPaymentActivity> {
  @Override
  public void injectMembers(RequestPfPjPaymentActivity instance) {
    // The dialog is set before the view model; neither value is checked for null here, so a null
    // from a Provider ends up in the field.
    injectInsertMessageDialog(instance, insertMessageDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  private final Provider<InsertMessageDialog> insertMessageDialogProvider;

  private final Provider<RequestPfPjPaymentViewModel> viewModelProvider;

  public RequestPfPjPaymentActivity_MembersInjector(
      Provider<InsertMessageDialog> insertMessageDialogProvider,
      Provider<RequestPfPjPaymentViewModel> viewModelProvider) {
    this.insertMessageDialogProvider = insertMessageDialogProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectInsertMessageDialog(
      br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity instance,
      InsertMessageDialog insertMessageDialog) {
    instance.insertMessageDialog = insertMessageDialog;
  }

  public static void injectViewModel(
      br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity instance,
      RequestPfPjPaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
