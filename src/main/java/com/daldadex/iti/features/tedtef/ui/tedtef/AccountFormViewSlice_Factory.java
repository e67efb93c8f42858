/*
 * Builds an AccountFormViewSlice around a TedTefExternalRouter: get pulls the router from the
 * stored provider and hands it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and each get call constructs a new slice.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef;

import com.daldadex.iti.features.tedtef.TedTefExternalRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFormViewSlice_Factory implements Factory<AccountFormViewSlice> {
  private Provider<TedTefExternalRouter> routerProvider;

  public AccountFormViewSlice_Factory(Provider<TedTefExternalRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AccountFormViewSlice get() {
    return newInstance(routerProvider.get());
  }

  public static AccountFormViewSlice_Factory create(Provider<TedTefExternalRouter> routerProvider) {
    return new AccountFormViewSlice_Factory(routerProvider);
  }

  public static AccountFormViewSlice newInstance(TedTefExternalRouter router) {
    return new AccountFormViewSlice(router);
  }
}
