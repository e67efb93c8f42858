/*
 * Supplies PaymentRouter from the module's companion object with no inputs, null-checking the
 * result on every get call.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutersModule_Companion_ProvidesPaymentRouterFactory implements Factory<PaymentRouter> {
  @Override
  public PaymentRouter get() {
    return createPaymentRouter();
  }

  public PaymentRouter createPaymentRouter() {
    return providePaymentRouter();
  }

  public static PaymentRouter providePaymentRouter() {
    return Preconditions.checkNotNullFromProvides(RoutersModule.Companion.providePaymentRouter());
  }

  /**
   * INSTANCE is created only when this class is first touched, and because the factory has no
   * state, one instance serves every caller.
   */
  static final class InstanceHolder {
    private static final RoutersModule_Companion_ProvidesPaymentRouterFactory INSTANCE = new RoutersModule_Companion_ProvidesPaymentRouterFactory();

    private InstanceHolder() {}
  }
}
