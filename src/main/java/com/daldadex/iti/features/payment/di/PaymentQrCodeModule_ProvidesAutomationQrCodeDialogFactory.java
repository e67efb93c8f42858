/*
 * Supplies an AutomationQrCodeDialog by calling PaymentQrCodeModule.provideAutomationQrCodeDialog.
 * The module method takes no arguments, so the factory holds only the module and no providers.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.presentation.qrcode.AutomationQrCodeDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentQrCodeModule_ProvidesAutomationQrCodeDialogFactory implements Factory<AutomationQrCodeDialog> {
  private PaymentQrCodeModule module;

  public PaymentQrCodeModule_ProvidesAutomationQrCodeDialogFactory(PaymentQrCodeModule module) {
    this.module = module;
  }

  public static PaymentQrCodeModule_ProvidesAutomationQrCodeDialogFactory create(
      PaymentQrCodeModule module) {
    return new PaymentQrCodeModule_ProvidesAutomationQrCodeDialogFactory(module);
  }

  @Override
  public AutomationQrCodeDialog get() {
    // Every get calls the module again. Whether the dialog is new each time is up to the module
    // method.
    return provideAutomationQrCodeDialog(module);
  }

  public static AutomationQrCodeDialog provideAutomationQrCodeDialog(PaymentQrCodeModule instance) {
    // A null dialog makes this throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomationQrCodeDialog());
  }
}
