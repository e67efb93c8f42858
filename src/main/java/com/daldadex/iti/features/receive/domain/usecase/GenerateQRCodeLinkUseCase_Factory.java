/*
 * Builds GenerateQRCodeLinkUseCase through its constructor, feeding it a ReceiveRepository. The
 * repository comes from a Provider that is read only when get() runs. The static createUseCase
 * accepts a repository already in hand.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateQRCodeLinkUseCase_Factory implements Factory<GenerateQRCodeLinkUseCase> {
  private Provider<ReceiveRepository> repositoryProvider;

  public GenerateQRCodeLinkUseCase_Factory(Provider<ReceiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GenerateQRCodeLinkUseCase_Factory create(
      Provider<ReceiveRepository> repositoryProvider) {
    return new GenerateQRCodeLinkUseCase_Factory(repositoryProvider);
  }

  @Override
  public GenerateQRCodeLinkUseCase get() {
    return createUseCase();
  }

  public GenerateQRCodeLinkUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static GenerateQRCodeLinkUseCase createUseCase(ReceiveRepository repository) {
    // Each call constructs a separate use case, because the factory keeps no instance.
    return new GenerateQRCodeLinkUseCase(repository);
  }
}
