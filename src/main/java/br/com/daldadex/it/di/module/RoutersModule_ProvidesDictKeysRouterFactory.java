/*
 * Builds a DictKeysRouter from a PaymentRouter. get and provide pull a PaymentRouter from the
 * injected provider and hand it to the static provideDictKeysRouter, which calls
 * RoutersModule.provideDictKeysRouter and null-checks the result.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutersModule_ProvidesDictKeysRouterFactory implements Factory<DictKeysRouter> {
  /**
   * This provider is queried on every get call, so whether the PaymentRouter is shared or fresh
   * depends on the provider's scope, not on this factory.
   */
  private final Provider<PaymentRouter> paymentRouterProvider;

  public RoutersModule_ProvidesDictKeysRouterFactory(
      Provider<PaymentRouter> paymentRouterProvider) {
    this.paymentRouterProvider = paymentRouterProvider;
  }

  @Override
  public DictKeysRouter get() {
    return provide();
  }

  public static RoutersModule_ProvidesDictKeysRouterFactory create(
      Provider<PaymentRouter> paymentRouterProvider) {
    return new RoutersModule_ProvidesDictKeysRouterFactory(paymentRouterProvider);
  }

  public static DictKeysRouter provideDictKeysRouter(PaymentRouter paymentRouter) {
    // A null router from the module becomes a NullPointerException here instead of a null return.
    return Preconditions.checkNotNullFromProvides(RoutersModule.provideDictKeysRouter(paymentRouter));
  }

  public DictKeysRouter provide() {
    return provideDictKeysRouter(paymentRouterProvider.get());
  }
}
