/*
 * Supplies PaymentPixQrCodeErrorRouter from the module's companion object with no inputs, and the
 * returned router is null-checked on every get call.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutersModule_Companion_ProvidesPaymentPixQrCodeErrorRouterFactory implements Factory<PaymentPixQrCodeErrorRouter> {
  @Override
  public PaymentPixQrCodeErrorRouter get() {
    return createPaymentPixQrCodeErrorRouter();
  }

  public PaymentPixQrCodeErrorRouter createPaymentPixQrCodeErrorRouter() {
    return providePaymentPixQrCodeErrorRouter();
  }

  public static PaymentPixQrCodeErrorRouter providePaymentPixQrCodeErrorRouter() {
    return Preconditions.checkNotNullFromProvides(RoutersModule.Companion.providePaymentPixQrCodeErrorRouter());
  }

  /**
   * Holds one factory instance, created when this nested class is first initialized. The JVM runs
   * that initialization once, so every reader of INSTANCE sees the same object.
   */
  static final class InstanceHolder {
    private static final RoutersModule_Companion_ProvidesPaymentPixQrCodeErrorRouterFactory INSTANCE = new RoutersModule_Companion_ProvidesPaymentPixQrCodeErrorRouterFactory();

    private InstanceHolder() {}
  }
}
