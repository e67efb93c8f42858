/*
 * Provides GetQRCodeExportTypesUseCase for the Dagger graph. The factory holds the module and a
 * ReceiveRepository provider, and each get() fetches a repository and asks the module's
 * provideGetQRCodeExportTypesUseCase to build the use case.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportTypesUseCaseFactory implements Factory<GetQRCodeExportTypesUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  private final Provider<ReceiveRepository> repositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportTypesUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQRCodeExportTypesUseCase get() {
    // The repository is fetched here, at request time, so each call receives whatever the provider
    // yields at that moment.
    return provideGetQRCodeExportTypesUseCase(module, repositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportTypesUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportTypesUseCaseFactory(module, repositoryProvider);
  }

  public static GetQRCodeExportTypesUseCase provideGetQRCodeExportTypesUseCase(
      ReceiveModule.ReceiveProvidingModule instance, ReceiveRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // returned use case is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetQRCodeExportTypesUseCase(repository));
  }
}
