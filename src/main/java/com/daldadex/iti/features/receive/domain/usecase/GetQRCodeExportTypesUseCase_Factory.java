/*
 * Builds GetQRCodeExportTypesUseCase directly from a ReceiveRepository. get() reads the repository
 * Provider at call time and forwards the result to the static createUseCase, which also works on
 * its own with a supplied repository.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQRCodeExportTypesUseCase_Factory implements Factory<GetQRCodeExportTypesUseCase> {
  private Provider<ReceiveRepository> repositoryProvider;

  public GetQRCodeExportTypesUseCase_Factory(Provider<ReceiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetQRCodeExportTypesUseCase_Factory create(
      Provider<ReceiveRepository> repositoryProvider) {
    return new GetQRCodeExportTypesUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetQRCodeExportTypesUseCase get() {
    return createUseCase();
  }

  public GetQRCodeExportTypesUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static GetQRCodeExportTypesUseCase createUseCase(ReceiveRepository repository) {
    // Each call constructs a distinct use case, as the factory stores none.
    return new GetQRCodeExportTypesUseCase(repository);
  }
}
