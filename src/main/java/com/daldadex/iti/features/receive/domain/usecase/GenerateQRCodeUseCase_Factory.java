/*
 * Builds GenerateQRCodeUseCase by direct construction from a ReceiveRepository. get() reads the
 * repository Provider at that moment and hands the result to the static createUseCase, which can
 * also be called on its own.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateQRCodeUseCase_Factory implements Factory<GenerateQRCodeUseCase> {
  private final Provider<ReceiveRepository> repositoryProvider;

  public GenerateQRCodeUseCase_Factory(Provider<ReceiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GenerateQRCodeUseCase_Factory create(
      Provider<ReceiveRepository> repositoryProvider) {
    return new GenerateQRCodeUseCase_Factory(repositoryProvider);
  }

  @Override
  public GenerateQRCodeUseCase get() {
    return createUseCase();
  }

  public GenerateQRCodeUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static GenerateQRCodeUseCase createUseCase(ReceiveRepository repository) {
    // A new use case comes back on every call; none is cached here.
    return new GenerateQRCodeUseCase(repository);
  }
}
