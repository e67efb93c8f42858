/*
 * Supplies a FetchPixFlowCacheToggleUseCase by passing a FetchPixCacheFlowToggleRepository, read
 * from its provider at get time, to UnifiedDataModule.provideFetchPixFlowCacheToggleUseCase. The
 * factory holds only the provider, so it can be created before the repository exists. It can also
 * be handed anywhere a Provider of the use case is expected.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesFetchPixFlowCacheToggleUseCaseFactory implements Factory<FetchPixFlowCacheToggleUseCase> {
  private final Provider<FetchPixCacheFlowToggleRepository> repositoryProvider;

  public UnifiedDataModule_ProvidesFetchPixFlowCacheToggleUseCaseFactory(
      Provider<FetchPixCacheFlowToggleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPixFlowCacheToggleUseCase get() {
    return provideFetchPixFlowCacheToggleUseCase(repositoryProvider.get());
  }

  public static UnifiedDataModule_ProvidesFetchPixFlowCacheToggleUseCaseFactory create(
      Provider<FetchPixCacheFlowToggleRepository> repositoryProvider) {
    return new UnifiedDataModule_ProvidesFetchPixFlowCacheToggleUseCaseFactory(repositoryProvider);
  }

  /**
   * Callable without a factory instance; it applies the same non-null check as get and throws
   * NullPointerException on a null use case.
   */
  public static FetchPixFlowCacheToggleUseCase provideFetchPixFlowCacheToggleUseCase(
      FetchPixCacheFlowToggleRepository repository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideFetchPixFlowCacheToggleUseCase(repository));
  }
}
