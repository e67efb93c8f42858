/*
 * Yields PixKeyValidateUseCase: get fetches a PixKeyRepository and passes it, with the stored
 * PixProvidingModule, to providesPixKeyValidateUseCase, which calls the module and throws
 * NullPointerException on null. It is the type that
 * ProviderTransferPixInputKeyManualViewModelFactory asks for through its first provider.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory implements Factory<PixKeyValidateUseCase> {
  private final PixKeyModule.PixProvidingModule module;

  /**
   * Read on each get, not at construction.
   */
  private final Provider<PixKeyRepository> repositoryProvider;

  public PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Any reuse of one use case instance comes from scoping around this factory, not from the
   * factory itself.
   */
  @Override
  public PixKeyValidateUseCase get() {
    return providesPixKeyValidateUseCase(module, repositoryProvider.get());
  }

  public static PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory create(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Direct path for callers that already hold the repository.
   */
  public static PixKeyValidateUseCase providesPixKeyValidateUseCase(PixKeyModule.PixProvidingModule instance, PixKeyRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesPixKeyValidateUseCase(repository));
  }
}
