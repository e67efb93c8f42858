/*
 * Fills the five dependency fields of a TransferConfirmationActivity through Dagger's
 * MembersInjector contract. The constructor stores one Provider per dependency. injectMembers
 * takes a value from each provider and passes it to a matching static setter, which writes
 * straight into the activity's field. The static setters can also be called on their own, one
 * field at a time. Because they assign the fields directly, those fields on the activity must stay
 * visible to this package, and a rename or type change there must be made here too.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment;

import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.core.router.TransferResponseModularizationRouter;
import com.daldadex.iti.core.router.TransferResponseRouterParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferConfirmationActivity_MembersInjector implements MembersInjector<TransferConfirmationActivity> {
  private final Provider<TransferConfirmationViewModel> viewModelProvider;

  private final Provider<TransferConfirmationItiTaxAlertViewModel> itiTaxAlertViewModelProvider;

  /**
   * This nested generic type must match the activity field's declared type exactly, or the
   * assignment in injectTransferResponseRouter stops compiling.
   */
  private final Provider<TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>> transferResponseRouterProvider;

  private final Provider<DialogCancelPayment> dialogCancelPaymentProvider;

  private final Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider;

  public TransferConfirmationActivity_MembersInjector(
      Provider<TransferConfirmationViewModel> viewModelProvider,
      Provider<TransferConfirmationItiTaxAlertViewModel> itiTaxAlertViewModelProvider,
      Provider<TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>> transferResponseRouterProvider,
      Provider<DialogCancelPayment> dialogCancelPaymentProvider,
      Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.itiTaxAlertViewModelProvider = itiTaxAlertViewModelProvider;
    this.transferResponseRouterProvider = transferResponseRouterProvider;
    this.dialogCancelPaymentProvider = dialogCancelPaymentProvider;
    this.paymentRouterProvider = paymentRouterProvider;
  }

  @Override
  public void injectMembers(TransferConfirmationActivity instance) {
    // Each provider is asked once per call, in this order, and its value is assigned before the
    // next provider is asked. If a provider throws, the fields after it are not written. With a
    // null instance, viewModelProvider.get() still runs first, and the NullPointerException comes
    // only at the assignment.
    injectViewModel(instance, viewModelProvider.get());
    injectItiTaxAlertViewModel(instance, itiTaxAlertViewModelProvider.get());
    injectTransferResponseRouter(instance, transferResponseRouterProvider.get());
    injectDialogCancelPayment(instance, dialogCancelPaymentProvider.get());
    injectPaymentRouter(instance, paymentRouterProvider.get());
  }

  public static void injectViewModel(TransferConfirmationActivity instance,
      TransferConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectItiTaxAlertViewModel(TransferConfirmationActivity instance,
      TransferConfirmationItiTaxAlertViewModel itiTaxAlertViewModel) {
    instance.itiTaxAlertViewModel = itiTaxAlertViewModel;
  }

  public static void injectTransferResponseRouter(TransferConfirmationActivity instance,
      TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>> transferResponseRouter) {
    instance.transferResponseRouter = transferResponseRouter;
  }

  public static void injectDialogCancelPayment(TransferConfirmationActivity instance,
      DialogCancelPayment dialogCancelPayment) {
    instance.dialogCancelPayment = dialogCancelPayment;
  }

  public static void injectPaymentRouter(TransferConfirmationActivity instance,
      PaymentsModularizationRouter<TransferTypeState> paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }
}
