/*
 * Yields an EncryptionUseCase from OnboardDocumentModule.providesEncryptionUseCase, given a
 * LoginRepository taken from a Dagger Provider. get() forwards to provideEncryptionUseCase, which
 * calls the static proxyProvideEncryptionUseCase, and the proxy calls the module method. create is
 * a static form of the constructor.
 */
package com.daldadex.iti.features.onboarding.document;

import com.daldadex.iti.domain.login.LoginRepository;
import com.daldadex.iti.domain.login.usecases.EncryptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardDocumentModule_ProvidesEncryptionUseCaseFactory implements Factory<EncryptionUseCase> {
  private final OnboardDocumentModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public OnboardDocumentModule_ProvidesEncryptionUseCaseFactory(
      OnboardDocumentModule module, Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public EncryptionUseCase get() {
    return provideEncryptionUseCase();
  }

  public EncryptionUseCase provideEncryptionUseCase() {
    // No result is cached: each call reads the repository provider and invokes the module method
    // again.
    return proxyProvideEncryptionUseCase(module, loginRepositoryProvider.get());
  }

  public static OnboardDocumentModule_ProvidesEncryptionUseCaseFactory create(
      OnboardDocumentModule module, Provider<LoginRepository> loginRepositoryProvider) {
    return new OnboardDocumentModule_ProvidesEncryptionUseCaseFactory(module, loginRepositoryProvider);
  }

  /**
   * Static so a caller holding a module and a repository can skip the providers; a null result
   * from the module raises NullPointerException.
   */
  public static EncryptionUseCase proxyProvideEncryptionUseCase(
      OnboardDocumentModule instance, LoginRepository loginRepository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providesEncryptionUseCase(loginRepository));
  }
}
