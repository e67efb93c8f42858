/*
 * Supplies an ErrorHandler by taking a router from its provider and handing it to the module's
 * companion-object method. The result is checked for null before it is returned.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter;
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorHandlerModule_Companion_ProvidesErrorHandlerFactory implements Factory<ErrorHandler> {
  private Provider<PaymentPixQrCodeErrorRouter> routerProvider;

  @Override
  public ErrorHandler get() {
    return createErrorHandler();
  }

  public ErrorHandler createErrorHandler() {
    return provideErrorHandler(routerProvider.get());
  }

  /**
   * Can be called without a factory instance, and a null from the companion method throws
   * NullPointerException here.
   */
  public static ErrorHandler provideErrorHandler(PaymentPixQrCodeErrorRouter router) {
    return Preconditions.checkNotNullFromProvides(ErrorHandlerModule.Companion.provideErrorHandler(router));
  }
}
