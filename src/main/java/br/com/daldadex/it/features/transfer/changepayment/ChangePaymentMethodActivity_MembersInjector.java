/*
 * Fills a ChangePaymentMethodActivity's error dialog, view model and transfer validation slice
 * from three providers. injectMembers asks each provider once, in the order error dialog, view
 * model, slice. It passes each result to the matching static setter, and each setter assigns one
 * field directly.
 */
package br.com.daldadex.it.features.transfer.changepayment;

import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog;

import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePaymentMethodActivity_MembersInjector implements MembersInjector<ChangePaymentMethodActivity> {
  private Provider<ErrorDialog> errorDialogProvider;

  private Provider<ChangePaymentMethodViewModel> viewModelProvider;

  private Provider<TransferValidationViewSlice> transferValidationViewSliceProvider;

  @Override
  public void injectMembers(ChangePaymentMethodActivity instance) {
    // Each provider is queried on every injectMembers call, so injecting the same activity twice
    // can give it new objects unless the providers reuse them.
    injectErrorDialog(instance, errorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTransferValidationViewSlice(instance, transferValidationViewSliceProvider.get());
  }

  public static void injectErrorDialog(ChangePaymentMethodActivity instance,
      ErrorDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }

  public static void injectViewModel(ChangePaymentMethodActivity instance,
      ChangePaymentMethodViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTransferValidationViewSlice(ChangePaymentMethodActivity instance,
      TransferValidationViewSlice transferValidationViewSlice) {
    instance.transferValidationViewSlice = transferValidationViewSlice;
  }
}
