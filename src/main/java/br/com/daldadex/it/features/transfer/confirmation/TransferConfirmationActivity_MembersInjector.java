/*
 * Fills four fields of a TransferConfirmationActivity from providers. injectMembers pulls one
 * value from each provider in turn and hands it to a matching static setter, which writes straight
 * into the activity's field. The static setters can also be called on their own, for example to
 * put in a chosen view model or router without going through the providers. Because the setters
 * assign fields directly from another class, those fields in the activity cannot be private.
 */
package br.com.daldadex.it.features.transfer.confirmation;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonDialog;

import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferConfirmationActivity_MembersInjector implements MembersInjector<TransferConfirmationActivity> {
  private Provider<TransferConfirmationViewModel> viewModelProvider;

  private Provider<ChangePaymentReasonDialog> changePaymentReasonDialogProvider;

  private Provider<TransferValidationViewSlice> transferValidationViewSliceProvider;

  private Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider;

  /**
   * Values are resolved in this order: view model, dialog, validation slice, router. If one
   * provider throws, the fields after it stay unset while the earlier ones are already written.
   */
  @Override
  public void injectMembers(TransferConfirmationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectChangePaymentReasonDialog(instance, changePaymentReasonDialogProvider.get());
    injectTransferValidationViewSlice(instance, transferValidationViewSliceProvider.get());
    injectPaymentRouter(instance, paymentRouterProvider.get());
  }

  public static void injectViewModel(TransferConfirmationActivity instance, TransferConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectChangePaymentReasonDialog(TransferConfirmationActivity instance, ChangePaymentReasonDialog changePaymentReasonDialog) {
    instance.changePaymentReasonDialog = changePaymentReasonDialog;
  }

  public static void injectTransferValidationViewSlice(TransferConfirmationActivity instance, TransferValidationViewSlice transferValidationViewSlice) {
    instance.transferValidationViewSlice = transferValidationViewSlice;
  }

  /**
   * The router is typed to TransferTypeState, so a router for any other state type does not fit
   * this setter.
   */
  public static void injectPaymentRouter(TransferConfirmationActivity instance, PaymentsModularizationRouter<TransferTypeState> paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }
}
