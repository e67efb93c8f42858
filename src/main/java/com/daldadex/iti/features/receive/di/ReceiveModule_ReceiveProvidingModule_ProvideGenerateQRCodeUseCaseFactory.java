/*
 * Builds GenerateQRCodeUseCase objects on demand for Dagger. The factory keeps the module and a
 * ReceiveRepository provider, and get() resolves the repository and then delegates to the static
 * helper that calls the module.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeUseCaseFactory implements Factory<GenerateQRCodeUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  /**
   * Held as a Provider rather than a repository, so the dependency is resolved on every get() call
   * instead of once at construction.
   */
  private final Provider<ReceiveRepository> repositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenerateQRCodeUseCase get() {
    return provideGenerateQRCodeUseCase(module, repositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeUseCaseFactory(module, repositoryProvider);
  }

  public static GenerateQRCodeUseCase provideGenerateQRCodeUseCase(ReceiveModule.ReceiveProvidingModule instance,
      ReceiveRepository repository) {
    // The static form lets callers that already hold a repository build the use case without a
    // factory instance; a null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGenerateQRCodeUseCase(repository));
  }
}
