package br.com.daldadex.it.features.transfer.changepayment;

import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog;

import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.MembersInjector;

/**
 * Assigns the dialog, view model and validation slice straight into the activity's fields. Those
 * fields must be visible from this package for this to compile.
 */
public final class ChangePaymentMethodActivity_MembersInjector implements MembersInjector<ChangePaymentMethodActivity> {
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
