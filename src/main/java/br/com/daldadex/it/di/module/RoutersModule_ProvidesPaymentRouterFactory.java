/*
 * Supplies PaymentRouter by calling the static RoutersModule.providePaymentRouter on each get.
 * Every call yields whatever that method returns; nothing is cached here.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutersModule_ProvidesPaymentRouterFactory implements Factory<PaymentRouter> {
  @Override
  public PaymentRouter get() {
    return provide();
  }

  public static RoutersModule_ProvidesPaymentRouterFactory create() {
    // The same stateless factory object is returned on every create call.
    return InstanceHolder.INSTANCE;
  }

  public PaymentRouter provide() {
    return providePaymentRouter();
  }

  public static PaymentRouter providePaymentRouter() {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RoutersModule.providePaymentRouter());
  }

  static final class InstanceHolder {
    private static final RoutersModule_ProvidesPaymentRouterFactory INSTANCE = new RoutersModule_ProvidesPaymentRouterFactory();

    private InstanceHolder() {}
  }
}
