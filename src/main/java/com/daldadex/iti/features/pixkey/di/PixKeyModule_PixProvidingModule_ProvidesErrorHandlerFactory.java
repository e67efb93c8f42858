/*
 * Yields the ErrorHandler binding by passing a DictKeysRouter from its provider, together with the
 * held PixProvidingModule, to the module's providesErrorHandler; the static helper turns a null
 * result into a NullPointerException.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory implements Factory<ErrorHandler> {
  private final PixKeyModule.PixProvidingModule module;

  private final Provider<DictKeysRouter> routerProvider;

  public PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory(PixKeyModule.PixProvidingModule module, Provider<DictKeysRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  /**
   * The router is fetched on every call, so each ErrorHandler gets whatever router the graph hands
   * out at that moment.
   */
  @Override
  public ErrorHandler get() {
    return providesErrorHandler(module, routerProvider.get());
  }

  /**
   * Construction point for the graph.
   */
  public static PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory create(PixKeyModule.PixProvidingModule module, Provider<DictKeysRouter> routerProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory(module, routerProvider);
  }

  public static ErrorHandler providesErrorHandler(PixKeyModule.PixProvidingModule instance, DictKeysRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.providesErrorHandler(router));
  }
}
