/*
 * Builds a FetchAndCachePixFlowToggleUseCase from two collaborators, a
 * FetchPixFlowToggleRepository and a PersistPixFlowToggleRepository, via
 * UnifiedDataModule.provideFetchAndCachePixFlowToggleUseCase. Both providers are held until get,
 * which queries them and calls the module method each time without caching.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesFetchPixFlowToggleUseCaseFactory implements Factory<FetchAndCachePixFlowToggleUseCase> {
  /**
   * Source of the repository passed as the first argument to the module method.
   */
  private final Provider<FetchPixFlowToggleRepository> fetchRepositoryProvider;

  /**
   * Source of the repository passed as the second argument; the two providers have distinct types,
   * so swapping them in the constructor fails to compile.
   */
  private final Provider<PersistPixFlowToggleRepository> persistRepositoryProvider;

  public UnifiedDataModule_ProvidesFetchPixFlowToggleUseCaseFactory(
      Provider<FetchPixFlowToggleRepository> fetchRepositoryProvider,
      Provider<PersistPixFlowToggleRepository> persistRepositoryProvider) {
    this.fetchRepositoryProvider = fetchRepositoryProvider;
    this.persistRepositoryProvider = persistRepositoryProvider;
  }

  @Override
  public FetchAndCachePixFlowToggleUseCase get() {
    // Java evaluates arguments left to right, so the fetch repository provider is queried before
    // the persist one.
    return provideFetchAndCachePixFlowToggleUseCase(fetchRepositoryProvider.get(), persistRepositoryProvider.get());
  }

  public static UnifiedDataModule_ProvidesFetchPixFlowToggleUseCaseFactory create(
      Provider<FetchPixFlowToggleRepository> fetchRepositoryProvider,
      Provider<PersistPixFlowToggleRepository> persistRepositoryProvider) {
    return new UnifiedDataModule_ProvidesFetchPixFlowToggleUseCaseFactory(fetchRepositoryProvider, persistRepositoryProvider);
  }

  public static FetchAndCachePixFlowToggleUseCase provideFetchAndCachePixFlowToggleUseCase(
      FetchPixFlowToggleRepository fetchRepository,
      PersistPixFlowToggleRepository persistRepository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideFetchAndCachePixFlowToggleUseCase(fetchRepository, persistRepository));
  }
}
