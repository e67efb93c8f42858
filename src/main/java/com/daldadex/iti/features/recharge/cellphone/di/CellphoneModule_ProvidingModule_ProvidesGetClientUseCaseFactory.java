/*
 * Supplies GetClientUseCase instances. get() resolves a SessionProvider and passes it to the
 * module's createGetClientUseCase, throwing if that returns null. No instance is kept, so every
 * get() resolves the session provider and calls the module again.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesGetClientUseCaseFactory implements Factory<GetClientUseCase> {
  private CellphoneModule.ProvidingModule module;

  private Provider<SessionProvider> sessionProviderProvider;

  public CellphoneModule_ProvidingModule_ProvidesGetClientUseCaseFactory(CellphoneModule.ProvidingModule module, Provider<SessionProvider> sessionProviderProvider) {
    this.module = module;
    this.sessionProviderProvider = sessionProviderProvider;
  }

  public static CellphoneModule_ProvidingModule_ProvidesGetClientUseCaseFactory create(CellphoneModule.ProvidingModule module, Provider<SessionProvider> sessionProviderProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesGetClientUseCaseFactory(module, sessionProviderProvider);
  }

  @Override
  public GetClientUseCase get() {
    return provideGetClientUseCase();
  }

  public GetClientUseCase provideGetClientUseCase() {
    // The SessionProvider comes from the injected provider on each call. This package also has a
    // factory that produces that type from the module alone.
    return proxyProvideGetClientUseCase(module, sessionProviderProvider.get());
  }

  public static GetClientUseCase proxyProvideGetClientUseCase(CellphoneModule.ProvidingModule module, SessionProvider sessionProvider) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNull(module.createGetClientUseCase(sessionProvider));
  }
}
