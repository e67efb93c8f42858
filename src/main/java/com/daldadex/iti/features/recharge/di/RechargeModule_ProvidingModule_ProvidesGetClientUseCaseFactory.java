/*
 * Provides GetClientUseCase, which RechargeModule.ProvidingModule builds from a SessionProvider.
 * get() unwraps the SessionProvider from its javax.inject Provider and passes it, with the stored
 * module, to the static provideGetClientUseCase.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesGetClientUseCaseFactory implements Factory<GetClientUseCase> {
  private RechargeModule.ProvidingModule module;

  private Provider<SessionProvider> sessionProvider;

  public RechargeModule_ProvidingModule_ProvidesGetClientUseCaseFactory(
      RechargeModule.ProvidingModule module,
      Provider<SessionProvider> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static RechargeModule_ProvidingModule_ProvidesGetClientUseCaseFactory create(
      RechargeModule.ProvidingModule module,
      Provider<SessionProvider> sessionProvider) {
    return new RechargeModule_ProvidingModule_ProvidesGetClientUseCaseFactory(module, sessionProvider);
  }

  @Override
  public GetClientUseCase get() {
    // The session provider is resolved afresh on each call, so this factory holds no use case
    // between requests.
    return provideGetClientUseCase(module, sessionProvider.get());
  }

  public static GetClientUseCase provideGetClientUseCase(RechargeModule.ProvidingModule instance, SessionProvider session) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetClientUseCase(session));
  }
}
