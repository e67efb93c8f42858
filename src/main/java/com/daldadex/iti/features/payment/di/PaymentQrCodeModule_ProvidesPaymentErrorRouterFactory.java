/*
 * Supplies a PaymentErrorRouter from the no-argument
 * PaymentQrCodeModule.providePaymentErrorRouter. The factory holds only the module.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentQrCodeModule_ProvidesPaymentErrorRouterFactory implements Factory<PaymentErrorRouter> {
  private PaymentQrCodeModule module;

  public PaymentQrCodeModule_ProvidesPaymentErrorRouterFactory(PaymentQrCodeModule module) {
    this.module = module;
  }

  public static PaymentQrCodeModule_ProvidesPaymentErrorRouterFactory create(
      PaymentQrCodeModule module) {
    return new PaymentQrCodeModule_ProvidesPaymentErrorRouterFactory(module);
  }

  @Override
  public PaymentErrorRouter get() {
    // Each call goes back to the module, and nothing is stored in this factory.
    return providePaymentErrorRouter(module);
  }

  public static PaymentErrorRouter providePaymentErrorRouter(PaymentQrCodeModule instance) {
    // A null router from the module is rejected with an exception, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentErrorRouter());
  }
}
