/*
 * Supplies CreateQRCodeBitmapUseCase to Dagger from an instance method of ReceiveProvidingModule
 * that takes a ReceiveRepository. The factory stores the module and a repository provider. On
 * every get() it resolves the repository and passes it with the module to the static method. That
 * method calls the module and throws if the use case comes back null.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.receive.domain.usecase.CreateQRCodeBitmapUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideCreateQRCodeBitmapUseCaseFactory implements Factory<CreateQRCodeBitmapUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  /**
   * Resolved on each get() rather than at construction, so creating this factory does not yet
   * require a repository.
   */
  private final Provider<ReceiveRepository> receiveRepositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideCreateQRCodeBitmapUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> receiveRepositoryProvider) {
    this.module = module;
    this.receiveRepositoryProvider = receiveRepositoryProvider;
  }

  @Override
  public CreateQRCodeBitmapUseCase get() {
    // Each call obtains the repository again and calls the module method again; this class holds
    // no use case between calls.
    return provideCreateQRCodeBitmapUseCase(module, receiveRepositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideCreateQRCodeBitmapUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> receiveRepositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideCreateQRCodeBitmapUseCaseFactory(module, receiveRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the module and repository. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static CreateQRCodeBitmapUseCase provideCreateQRCodeBitmapUseCase(
      ReceiveModule.ReceiveProvidingModule instance, ReceiveRepository receiveRepository) {
    // A null use case from the module produces a NullPointerException here rather than being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateQRCodeBitmapUseCase(receiveRepository));
  }
}
