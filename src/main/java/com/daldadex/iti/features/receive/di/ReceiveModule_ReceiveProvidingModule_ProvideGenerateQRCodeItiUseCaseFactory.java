/*
 * Supplies GenerateQRCodeItiUseCase to Dagger from a ReceiveProvidingModule instance method that
 * takes a ReceiveRepository. Construction and create() only keep the module and the repository
 * provider. Each get() resolves the repository, hands both to the static method, and that method
 * calls the module and fails on a null result.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeItiUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeItiUseCaseFactory implements Factory<GenerateQRCodeItiUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  /**
   * Not read until get(), so a repository is produced only when a use case is actually requested.
   */
  private final Provider<ReceiveRepository> receiveRepositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeItiUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> receiveRepositoryProvider) {
    this.module = module;
    this.receiveRepositoryProvider = receiveRepositoryProvider;
  }

  @Override
  public GenerateQRCodeItiUseCase get() {
    // Every call resolves the repository and invokes the module method anew, because this factory
    // stores no earlier use case.
    return provideGenerateQRCodeItiUseCase(module, receiveRepositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeItiUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> receiveRepositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeItiUseCaseFactory(module, receiveRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the module and repository. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static GenerateQRCodeItiUseCase provideGenerateQRCodeItiUseCase(
      ReceiveModule.ReceiveProvidingModule instance, ReceiveRepository receiveRepository) {
    // A null use case from the module stops here with a NullPointerException instead of reaching
    // the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideGenerateQRCodeItiUseCase(receiveRepository));
  }
}
