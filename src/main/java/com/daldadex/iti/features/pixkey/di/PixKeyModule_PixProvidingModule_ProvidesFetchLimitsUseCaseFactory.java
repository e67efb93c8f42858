/*
 * Builds FetchLimitsUseCase for the graph: get obtains a PixKeyRepository and forwards it with the
 * stored PixProvidingModule to the static providesFetchLimitsUseCase, which delegates to the
 * module and turns a null return into a NullPointerException.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesFetchLimitsUseCaseFactory implements Factory<FetchLimitsUseCase> {
  private final PixKeyModule.PixProvidingModule module;

  /**
   * The repository is looked up lazily, only when get runs, not when the factory is created.
   */
  private final Provider<PixKeyRepository> repositoryProvider;

  public PixKeyModule_PixProvidingModule_ProvidesFetchLimitsUseCaseFactory(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchLimitsUseCase get() {
    return providesFetchLimitsUseCase(module, repositoryProvider.get());
  }

  public static PixKeyModule_PixProvidingModule_ProvidesFetchLimitsUseCaseFactory create(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesFetchLimitsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Does the same work as get, but takes the repository directly instead of through a provider.
   */
  public static FetchLimitsUseCase providesFetchLimitsUseCase(PixKeyModule.PixProvidingModule instance, PixKeyRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesFetchLimitsUseCase(repository));
  }
}
