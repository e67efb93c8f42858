/*
 * Builds GetQRCodeExportFileUseCase by constructing it with a ReceiveRepository. The repository is
 * obtained from its Provider only when get() runs, then passed to the static createUseCase.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQRCodeExportFileUseCase_Factory implements Factory<GetQRCodeExportFileUseCase> {
  private Provider<ReceiveRepository> repositoryProvider;

  public GetQRCodeExportFileUseCase_Factory(Provider<ReceiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetQRCodeExportFileUseCase_Factory create(
      Provider<ReceiveRepository> repositoryProvider) {
    return new GetQRCodeExportFileUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetQRCodeExportFileUseCase get() {
    return createUseCase();
  }

  public GetQRCodeExportFileUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static GetQRCodeExportFileUseCase createUseCase(ReceiveRepository repository) {
    // Returns a new use case each time; nothing is kept between calls.
    return new GetQRCodeExportFileUseCase(repository);
  }
}
