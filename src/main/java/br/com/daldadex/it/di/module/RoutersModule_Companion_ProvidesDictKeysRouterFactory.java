/*
 * Supplies a DictKeysRouter by resolving a PaymentRouter from its provider and passing it to the
 * module's companion-object method. The payment router is therefore resolved before the dict keys
 * router is created.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutersModule_Companion_ProvidesDictKeysRouterFactory implements Factory<DictKeysRouter> {
  private Provider<PaymentRouter> routerProvider;

  @Override
  public DictKeysRouter get() {
    return createDictKeysRouter();
  }

  public DictKeysRouter createDictKeysRouter() {
    return provideDictKeysRouter(routerProvider.get());
  }

  /**
   * A null from the companion method throws NullPointerException.
   */
  public static DictKeysRouter provideDictKeysRouter(PaymentRouter router) {
    return Preconditions.checkNotNullFromProvides(RoutersModule.Companion.provideDictKeysRouter(router));
  }
}
