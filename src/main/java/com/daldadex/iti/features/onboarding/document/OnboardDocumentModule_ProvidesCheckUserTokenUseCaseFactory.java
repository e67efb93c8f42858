/*
 * Supplies a CheckUserTokenUseCase by calling OnboardDocumentModule.providesCheckUserTokenUseCase
 * with a LoginRepository. get() routes through provideCheckUserTokenUseCase, which reads the
 * repository provider and hands both module and repository to the static proxy method. Callers
 * that already hold a repository can call the proxy directly.
 */
package com.daldadex.iti.features.onboarding.document;

import com.daldadex.iti.domain.login.LoginRepository;
import com.daldadex.iti.domain.login.usecases.CheckUserTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardDocumentModule_ProvidesCheckUserTokenUseCaseFactory implements Factory<CheckUserTokenUseCase> {
  private final OnboardDocumentModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public OnboardDocumentModule_ProvidesCheckUserTokenUseCaseFactory(
      OnboardDocumentModule module, Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public CheckUserTokenUseCase get() {
    return provideCheckUserTokenUseCase();
  }

  public CheckUserTokenUseCase provideCheckUserTokenUseCase() {
    // The repository provider is read on each call, so every get() calls the module method again
    // rather than reusing an earlier result.
    return proxyProvideCheckUserTokenUseCase(module, loginRepositoryProvider.get());
  }

  public static OnboardDocumentModule_ProvidesCheckUserTokenUseCaseFactory create(
      OnboardDocumentModule module, Provider<LoginRepository> loginRepositoryProvider) {
    return new OnboardDocumentModule_ProvidesCheckUserTokenUseCaseFactory(module, loginRepositoryProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException
   * instead of returning.
   */
  public static CheckUserTokenUseCase proxyProvideCheckUserTokenUseCase(
      OnboardDocumentModule instance, LoginRepository loginRepository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCheckUserTokenUseCase(loginRepository));
  }
}
