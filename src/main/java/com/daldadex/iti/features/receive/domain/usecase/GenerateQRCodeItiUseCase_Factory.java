/*
 * Builds GenerateQRCodeItiUseCase by calling its constructor directly with a ReceiveRepository,
 * with no module method involved. get() resolves the repository from its Provider at call time and
 * passes it to the static createUseCase.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateQRCodeItiUseCase_Factory implements Factory<GenerateQRCodeItiUseCase> {
  private Provider<ReceiveRepository> repositoryProvider;

  public GenerateQRCodeItiUseCase_Factory(Provider<ReceiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GenerateQRCodeItiUseCase_Factory create(
      Provider<ReceiveRepository> repositoryProvider) {
    return new GenerateQRCodeItiUseCase_Factory(repositoryProvider);
  }

  @Override
  public GenerateQRCodeItiUseCase get() {
    return createUseCase();
  }

  public GenerateQRCodeItiUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static GenerateQRCodeItiUseCase createUseCase(ReceiveRepository repository) {
    // Makes a new use case on every call; nothing is stored between calls.
    return new GenerateQRCodeItiUseCase(repository);
  }
}
