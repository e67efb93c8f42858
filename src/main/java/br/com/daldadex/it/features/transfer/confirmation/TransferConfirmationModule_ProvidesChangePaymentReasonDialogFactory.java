/*
 * Supplies a ChangePaymentReasonDialog by calling the module's changePaymentReasonDialog method.
 * It needs no other dependencies, so the factory holds only the module.
 */
package br.com.daldadex.it.features.transfer.confirmation;

import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferConfirmationModule_ProvidesChangePaymentReasonDialogFactory implements Factory<ChangePaymentReasonDialog> {
  private final TransferConfirmationModule module;

  public TransferConfirmationModule_ProvidesChangePaymentReasonDialogFactory(
      TransferConfirmationModule module) {
    this.module = module;
  }

  @Override
  public ChangePaymentReasonDialog get() {
    return provideChangePaymentReasonDialog(module);
  }

  public static TransferConfirmationModule_ProvidesChangePaymentReasonDialogFactory create(
      TransferConfirmationModule module) {
    return new TransferConfirmationModule_ProvidesChangePaymentReasonDialogFactory(module);
  }

  public static ChangePaymentReasonDialog provideChangePaymentReasonDialog(
      TransferConfirmationModule instance) {
    // Whether each get() yields a new dialog depends on the module method. The check only turns a
    // null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.changePaymentReasonDialog());
  }
}
