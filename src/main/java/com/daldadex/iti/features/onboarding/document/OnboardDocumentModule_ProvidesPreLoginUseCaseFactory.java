/*
 * Produces a PreLoginUseCase by calling OnboardDocumentModule.providesPreLoginUseCase with a
 * LoginRepository read from a Dagger Provider. get() forwards to providePreLoginUseCase, which
 * reads the provider and passes the module and repository to the static proxy. The static create
 * builds a factory from the same two inputs.
 */
package com.daldadex.iti.features.onboarding.document;

import com.daldadex.iti.domain.login.LoginRepository;
import com.daldadex.iti.domain.login.usecases.PreLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardDocumentModule_ProvidesPreLoginUseCaseFactory implements Factory<PreLoginUseCase> {
  private final OnboardDocumentModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public OnboardDocumentModule_ProvidesPreLoginUseCaseFactory(OnboardDocumentModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    // The constructor only stores its inputs; the repository provider is not read until get()
    // runs.
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public PreLoginUseCase get() {
    return providePreLoginUseCase();
  }

  public PreLoginUseCase providePreLoginUseCase() {
    return proxyProvidePreLoginUseCase(module, loginRepositoryProvider.get());
  }

  public static OnboardDocumentModule_ProvidesPreLoginUseCaseFactory create(
      OnboardDocumentModule module, Provider<LoginRepository> loginRepositoryProvider) {
    return new OnboardDocumentModule_ProvidesPreLoginUseCaseFactory(module, loginRepositoryProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException here, so callers never
   * receive null.
   */
  public static PreLoginUseCase proxyProvidePreLoginUseCase(OnboardDocumentModule instance,
      LoginRepository loginRepository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPreLoginUseCase(loginRepository));
  }
}
