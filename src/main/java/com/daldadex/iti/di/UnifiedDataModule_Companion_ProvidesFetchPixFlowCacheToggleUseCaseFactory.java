/*
 * Provides a FetchPixFlowCacheToggleUseCase built by UnifiedDataModule.Companion from a
 * FetchPixCacheFlowToggleRepository. The repository is read from its provider on every get().
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesFetchPixFlowCacheToggleUseCaseFactory implements Factory<FetchPixFlowCacheToggleUseCase> {
  private Provider<FetchPixCacheFlowToggleRepository> repositoryProvider;

  public UnifiedDataModule_Companion_ProvidesFetchPixFlowCacheToggleUseCaseFactory(
      Provider<FetchPixCacheFlowToggleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPixFlowCacheToggleUseCase get() {
    return create();
  }

  public FetchPixFlowCacheToggleUseCase create() {
    return provideFetchPixFlowCacheToggleUseCase(repositoryProvider.get());
  }

  public static FetchPixFlowCacheToggleUseCase provideFetchPixFlowCacheToggleUseCase(
      FetchPixCacheFlowToggleRepository repository) {
    // The null check makes a null return from the module method fail with a NullPointerException
    // instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideFetchPixFlowCacheToggleUseCase(repository));
  }
}
