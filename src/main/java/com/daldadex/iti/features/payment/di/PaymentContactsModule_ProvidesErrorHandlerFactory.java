/*
 * Supplies ErrorHandler objects by giving a DictKeysRouter to
 * PaymentContactsModule.providesErrorHandler. get() resolves the router from its Provider on each
 * call and the static provideErrorHandler makes the module call, so the handler gets whatever
 * router the Provider yields at that moment.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvidesErrorHandlerFactory implements Factory<ErrorHandler> {
  private final PaymentContactsModule module;

  private final Provider<DictKeysRouter> dictKeysRouterProvider;

  public PaymentContactsModule_ProvidesErrorHandlerFactory(PaymentContactsModule module,
      Provider<DictKeysRouter> dictKeysRouterProvider) {
    this.module = module;
    this.dictKeysRouterProvider = dictKeysRouterProvider;
  }

  @Override
  public ErrorHandler get() {
    // Nothing is cached here, so each call builds its handler through the module again.
    return provideErrorHandler(module, dictKeysRouterProvider.get());
  }

  public static PaymentContactsModule_ProvidesErrorHandlerFactory create(
      PaymentContactsModule module, Provider<DictKeysRouter> dictKeysRouterProvider) {
    return new PaymentContactsModule_ProvidesErrorHandlerFactory(module, dictKeysRouterProvider);
  }

  public static ErrorHandler provideErrorHandler(PaymentContactsModule module,
      DictKeysRouter dictKeysRouter) {
    // checkNotNullFromProvides turns a null handler into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(module.providesErrorHandler(dictKeysRouter));
  }
}
