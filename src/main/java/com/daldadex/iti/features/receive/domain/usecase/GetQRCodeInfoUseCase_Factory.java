/*
 * Builds GetQRCodeInfoUseCase by direct construction with a ReceiveRepository. The repository
 * Provider is read inside get(), and the result goes to the static createUseCase.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQRCodeInfoUseCase_Factory implements Factory<GetQRCodeInfoUseCase> {
  private final Provider<ReceiveRepository> repositoryProvider;

  public GetQRCodeInfoUseCase_Factory(Provider<ReceiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQRCodeInfoUseCase get() {
    return createUseCase();
  }

  public GetQRCodeInfoUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static GetQRCodeInfoUseCase_Factory create(
      Provider<ReceiveRepository> repositoryProvider) {
    return new GetQRCodeInfoUseCase_Factory(repositoryProvider);
  }

  public static GetQRCodeInfoUseCase createUseCase(ReceiveRepository repository) {
    // A new use case is made per call; this factory caches nothing.
    return new GetQRCodeInfoUseCase(repository);
  }
}
