/*
 * Supplies a PaymentPixQrCodeErrorRouter from the static
 * RoutersModule.providePaymentPixQrCodeErrorRouter. The factory has no dependencies or fields of
 * its own, so one factory object can serve all callers.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutersModule_ProvidesPaymentPixQrCodeErrorRouterFactory implements Factory<PaymentPixQrCodeErrorRouter> {
  @Override
  public PaymentPixQrCodeErrorRouter get() {
    return provide();
  }

  public static RoutersModule_ProvidesPaymentPixQrCodeErrorRouterFactory create() {
    // Returns the shared instance. The JVM loads the holder class only on first access and
    // initializes it thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public PaymentPixQrCodeErrorRouter provide() {
    return providePaymentPixQrCodeErrorRouter();
  }

  public static PaymentPixQrCodeErrorRouter providePaymentPixQrCodeErrorRouter() {
    // Throws NullPointerException when the module method returns null, rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(RoutersModule.providePaymentPixQrCodeErrorRouter());
  }

  static final class InstanceHolder {
    private static final RoutersModule_ProvidesPaymentPixQrCodeErrorRouterFactory INSTANCE = new RoutersModule_ProvidesPaymentPixQrCodeErrorRouterFactory();

    private InstanceHolder() {}
  }
}
