/*
 * Supplies GetQRCodeExportFileUseCase to Dagger from the module and a ReceiveRepository provider.
 * get() resolves the repository and passes it to the static helper, which calls the module and
 * throws if the module returns null.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportFileUseCaseFactory implements Factory<GetQRCodeExportFileUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  /**
   * The same ReceiveRepository type is taken by the export types and QR code info factories; here
   * it is resolved on every get() rather than stored.
   */
  private final Provider<ReceiveRepository> repositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportFileUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQRCodeExportFileUseCase get() {
    return provideGetQRCodeExportFileUseCase(module, repositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportFileUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    // Equivalent to the constructor; create() takes the same two arguments in the same order.
    return new ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportFileUseCaseFactory(module, repositoryProvider);
  }

  public static GetQRCodeExportFileUseCase provideGetQRCodeExportFileUseCase(
      ReceiveModule.ReceiveProvidingModule instance, ReceiveRepository repository) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetQRCodeExportFileUseCase(repository));
  }
}
