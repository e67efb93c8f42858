/*
 * Supplies an AccountFormViewSlice by handing a TedTefExternalRouter to the module's
 * provideAccountFormViewSlice. get delegates to provideSlice, which pulls a router from its
 * provider and calls the static provideAccountFormViewSlice; create builds the factory from a
 * module and a router provider, and both are kept in final fields for every later call.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.features.tedtef.TedTefExternalRouter;
import com.daldadex.iti.features.tedtef.ui.tedtef.AccountFormViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TedTefModule_TedTefProvidingModule_ProvidesAccountFormViewSliceFactory implements Factory<AccountFormViewSlice> {
  private final TedTefModule.TedTefProvidingModule module;

  private final Provider<TedTefExternalRouter> routerProvider;

  public TedTefModule_TedTefProvidingModule_ProvidesAccountFormViewSliceFactory(
      TedTefModule.TedTefProvidingModule module,
      Provider<TedTefExternalRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public AccountFormViewSlice get() {
    return provideSlice();
  }

  public AccountFormViewSlice provideSlice() {
    // A router is fetched and the module is called on every get, so nothing is cached here and any
    // reuse of a slice is up to the module.
    return provideAccountFormViewSlice(module, routerProvider.get());
  }

  public static TedTefModule_TedTefProvidingModule_ProvidesAccountFormViewSliceFactory create(
      TedTefModule.TedTefProvidingModule module,
      Provider<TedTefExternalRouter> routerProvider) {
    return new TedTefModule_TedTefProvidingModule_ProvidesAccountFormViewSliceFactory(module, routerProvider);
  }

  /**
   * Lets callers that already hold a router skip the provider. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AccountFormViewSlice provideAccountFormViewSlice(
      TedTefModule.TedTefProvidingModule instance,
      TedTefExternalRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountFormViewSlice(router));
  }
}
