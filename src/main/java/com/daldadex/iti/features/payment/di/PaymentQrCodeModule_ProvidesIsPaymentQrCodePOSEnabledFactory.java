/*
 * Supplies a Boolean flag from PaymentQrCodeModule.provideNewQrCodePosEnabled, read again on each
 * get.
 */
package com.daldadex.iti.features.payment.di;

import dagger.internal.Factory;

public final class PaymentQrCodeModule_ProvidesIsPaymentQrCodePOSEnabledFactory implements Factory<Boolean> {
  private PaymentQrCodeModule module;

  public PaymentQrCodeModule_ProvidesIsPaymentQrCodePOSEnabledFactory(PaymentQrCodeModule module) {
    this.module = module;
  }

  public static PaymentQrCodeModule_ProvidesIsPaymentQrCodePOSEnabledFactory create(
      PaymentQrCodeModule module) {
    return new PaymentQrCodeModule_ProvidesIsPaymentQrCodePOSEnabledFactory(module);
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed to Boolean to satisfy
    // Factory<Boolean>.
    return provideIsPaymentQrCodePOSEnabled(module);
  }

  public static boolean provideIsPaymentQrCodePOSEnabled(PaymentQrCodeModule instance) {
    // A primitive cannot be null, so no null check is done here.
    return instance.provideNewQrCodePosEnabled();
  }
}
