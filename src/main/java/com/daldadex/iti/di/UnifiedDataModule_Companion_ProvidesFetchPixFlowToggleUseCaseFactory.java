/*
 * Builds a FetchAndCachePixFlowToggleUseCase from two repositories, a FetchPixFlowToggleRepository
 * and a PersistPixFlowToggleRepository. Each get() reads both providers and passes the values to
 * UnifiedDataModule.Companion.provideFetchAndCachePixFlowToggleUseCase, rejecting a null result
 * with a NullPointerException.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesFetchPixFlowToggleUseCaseFactory implements Factory<FetchAndCachePixFlowToggleUseCase> {
  private Provider<FetchPixFlowToggleRepository> fetchRepositoryProvider;

  private Provider<PersistPixFlowToggleRepository> persistRepositoryProvider;

  /**
   * The two providers have different types, so a mix-up fails to compile; the fetch repository
   * comes first, then the persist repository.
   */
  public UnifiedDataModule_Companion_ProvidesFetchPixFlowToggleUseCaseFactory(
      Provider<FetchPixFlowToggleRepository> fetchRepositoryProvider,
      Provider<PersistPixFlowToggleRepository> persistRepositoryProvider) {
    this.fetchRepositoryProvider = fetchRepositoryProvider;
    this.persistRepositoryProvider = persistRepositoryProvider;
  }

  @Override
  public FetchAndCachePixFlowToggleUseCase get() {
    return create();
  }

  public FetchAndCachePixFlowToggleUseCase create() {
    // Left-to-right evaluation reads the fetch provider before the persist provider on every call.
    return provideFetchAndCachePixFlowToggleUseCase(fetchRepositoryProvider.get(), persistRepositoryProvider.get());
  }

  public static FetchAndCachePixFlowToggleUseCase provideFetchAndCachePixFlowToggleUseCase(
      FetchPixFlowToggleRepository fetchRepository,
      PersistPixFlowToggleRepository persistRepository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideFetchAndCachePixFlowToggleUseCase(fetchRepository, persistRepository));
  }
}
