package com.daldadex.iti.features.tedtef.ui.tedtef;

import com.daldadex.iti.features.tedtef.TedTefExternalRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFormViewSlice_Factory implements Factory<AccountFormViewSlice> {
  private Provider<TedTefExternalRouter> routerProvider;

  @Override
  public AccountFormViewSlice get() {
    return newInstance(routerProvider.get());
  }

  /**
   * Builds the slice around the given router without going through a provider. Every call returns
   * a new instance.
   */
  public static AccountFormViewSlice newInstance(TedTefExternalRouter router) {
    return new AccountFormViewSlice(router);
  }
}
