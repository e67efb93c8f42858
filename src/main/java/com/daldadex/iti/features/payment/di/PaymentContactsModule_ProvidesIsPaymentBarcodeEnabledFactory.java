/*
 * Exposes PaymentContactsModule.providesIsPaymentBarcodeEnabled as a Factory of Boolean. get()
 * delegates to the static method and autoboxes its primitive result.
 */
package com.daldadex.iti.features.payment.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvidesIsPaymentBarcodeEnabledFactory implements Factory<Boolean> {
  private PaymentContactsModule module;

  public PaymentContactsModule_ProvidesIsPaymentBarcodeEnabledFactory(PaymentContactsModule module) {
    this.module = module;
  }

  public static PaymentContactsModule_ProvidesIsPaymentBarcodeEnabledFactory create(PaymentContactsModule module) {
    return new PaymentContactsModule_ProvidesIsPaymentBarcodeEnabledFactory(module);
  }

  @Override
  public Boolean get() {
    return providePaymentBarcodeEnabled(module);
  }

  // The return type is primitive boolean, so no null check is needed. The flag is read from the
  // module on every call.
  public static boolean providePaymentBarcodeEnabled(PaymentContactsModule instance) {
    return instance.providesIsPaymentBarcodeEnabled();
  }
}
