/*
 * Hands out the cancel-payment dialog built by TransferConfirmationPresentationModule. get() and
 * the static provideCancelPaymentDialog both call the module's provideCancelPaymentDialog, and
 * create() wraps a module instance. Nothing is cached here, so every get() asks the module again.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DialogCancelPayment of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesCancelPaymentDialogFactory implements Factory<DialogCancelPayment> {
  /**
   * The module whose provide method is called; it is set once and reused by every get().
   */
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesCancelPaymentDialogFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public DialogCancelPayment get() {
    return provideCancelPaymentDialog(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesCancelPaymentDialogFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesCancelPaymentDialogFactory(module);
  }

  public static DialogCancelPayment provideCancelPaymentDialog(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null dialog.
    return Preconditions.checkNotNullFromProvides(module.provideCancelPaymentDialog());
  }
}
