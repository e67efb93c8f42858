/*
 * Supplies an ErrorHandler: create wraps a router provider, and each get call pulls a router from
 * it and passes it to the module's static provider method. That method's result must not be null.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter;
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorHandlerModule_ProvidesErrorHandlerFactory implements Factory<ErrorHandler> {
  /**
   * Held as a provider rather than a router, so the router is resolved at each get call and not
   * when the factory is built.
   */
  private final Provider<PaymentPixQrCodeErrorRouter> routerProvider;

  public ErrorHandlerModule_ProvidesErrorHandlerFactory(
      Provider<PaymentPixQrCodeErrorRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ErrorHandler get() {
    return createErrorHandler();
  }

  public ErrorHandler createErrorHandler() {
    return provideErrorHandler(routerProvider.get());
  }

  public static ErrorHandlerModule_ProvidesErrorHandlerFactory create(
      Provider<PaymentPixQrCodeErrorRouter> routerProvider) {
    return new ErrorHandlerModule_ProvidesErrorHandlerFactory(routerProvider);
  }

  /**
   * A null result throws NullPointerException instead of reaching the caller.
   */
  public static ErrorHandler provideErrorHandler(PaymentPixQrCodeErrorRouter router) {
    return Preconditions.checkNotNullFromProvides(ErrorHandlerModule.provideErrorHandler(router));
  }
}
