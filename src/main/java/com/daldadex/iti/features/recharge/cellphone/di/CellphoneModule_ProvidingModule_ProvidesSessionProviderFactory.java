/*
 * Supplies SessionProvider instances straight from the module, which needs no further
 * dependencies. get() forwards to the static proxy and rejects null.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.account.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CellphoneModule_ProvidingModule_ProvidesSessionProviderFactory implements Factory<SessionProvider> {
  private CellphoneModule.ProvidingModule module;

  public CellphoneModule_ProvidingModule_ProvidesSessionProviderFactory(
      CellphoneModule.ProvidingModule module) {
    this.module = module;
  }

  public static CellphoneModule_ProvidingModule_ProvidesSessionProviderFactory create(
      CellphoneModule.ProvidingModule module) {
    return new CellphoneModule_ProvidingModule_ProvidesSessionProviderFactory(module);
  }

  @Override
  public SessionProvider get() {
    return provideSessionProvider();
  }

  public SessionProvider provideSessionProvider() {
    // The GetClientUseCase and FetchRechargeLimitsUseCase factories in this package take a
    // Provider of this type.
    return proxyProvideSessionProvider(module);
  }

  public static SessionProvider proxyProvideSessionProvider(CellphoneModule.ProvidingModule module) {
    // Throws NullPointerException if createSessionProvider returns null.
    return Preconditions.checkNotNull(module.createSessionProvider());
  }
}
