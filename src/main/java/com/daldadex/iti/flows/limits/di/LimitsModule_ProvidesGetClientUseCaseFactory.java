/*
 * Supplies a GetClientUseCase built by LimitsModule.provideGetClientUseCase from a
 * SessionProvider. get() pulls the session provider from its Provider on every call and goes
 * through the static provideUseCase. Direct callers of provideUseCase skip the Provider and pass
 * the session provider themselves.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsModule_ProvidesGetClientUseCaseFactory implements Factory<GetClientUseCase> {
  private final LimitsModule module;

  private final Provider<SessionProvider> sessionProviderProvider;

  public LimitsModule_ProvidesGetClientUseCaseFactory(LimitsModule module,
      Provider<SessionProvider> sessionProviderProvider) {
    this.module = module;
    this.sessionProviderProvider = sessionProviderProvider;
  }

  @Override
  public GetClientUseCase get() {
    return provideUseCase(module, sessionProviderProvider.get());
  }

  public static LimitsModule_ProvidesGetClientUseCaseFactory create(LimitsModule module,
      Provider<SessionProvider> sessionProviderProvider) {
    return new LimitsModule_ProvidesGetClientUseCaseFactory(module, sessionProviderProvider);
  }

  public static GetClientUseCase provideUseCase(LimitsModule module, SessionProvider sp) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException if the module returns null,
    // so no null use case reaches an injection site.
    return Preconditions.checkNotNull(module.provideGetClientUseCase(sp));
  }
}
