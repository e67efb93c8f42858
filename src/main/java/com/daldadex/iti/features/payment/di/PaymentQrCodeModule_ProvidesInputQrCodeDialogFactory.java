/*
 * Supplies an InputQrCodeDialog by calling the no-argument
 * PaymentQrCodeModule.provideInputQrCodeDialog, so the module is the factory's only dependency.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.presentation.qrcode.InputQrCodeDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentQrCodeModule_ProvidesInputQrCodeDialogFactory implements Factory<InputQrCodeDialog> {
  private PaymentQrCodeModule module;

  public PaymentQrCodeModule_ProvidesInputQrCodeDialogFactory(PaymentQrCodeModule module) {
    this.module = module;
  }

  public static PaymentQrCodeModule_ProvidesInputQrCodeDialogFactory create(
      PaymentQrCodeModule module) {
    return new PaymentQrCodeModule_ProvidesInputQrCodeDialogFactory(module);
  }

  @Override
  public InputQrCodeDialog get() {
    // The module method runs on every call, and this class keeps no instance between calls.
    return provideInputQrCodeDialog(module);
  }

  public static InputQrCodeDialog provideInputQrCodeDialog(PaymentQrCodeModule instance) {
    // If the module returns null, this throws instead of passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInputQrCodeDialog());
  }
}
