/*
 * Provides a FetchPixCacheFlowToggleRepository built from a SecureStorageContract. get() resolves
 * the single provider and delegates to the static provideRepository, which calls the module and
 * rejects a null result.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesPixToggleCacheRepositoryFactory implements Factory<FetchPixCacheFlowToggleRepository> {
  private final Provider<SecureStorageContract> contractProvider;

  public UnifiedDataModule_ProvidesPixToggleCacheRepositoryFactory(
      Provider<SecureStorageContract> contractProvider) {
    this.contractProvider = contractProvider;
  }

  @Override
  public FetchPixCacheFlowToggleRepository get() {
    // The contract provider is queried on every call, so each get() reaches the module method
    // again.
    return provideRepository(contractProvider.get());
  }

  public static UnifiedDataModule_ProvidesPixToggleCacheRepositoryFactory create(
      Provider<SecureStorageContract> contractProvider) {
    return new UnifiedDataModule_ProvidesPixToggleCacheRepositoryFactory(contractProvider);
  }

  /**
   * Shares its name with the static method of the persist toggle factory, but it calls the cache
   * toggle module method and returns a different type.
   */
  public static FetchPixCacheFlowToggleRepository provideRepository(SecureStorageContract contract) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideFetchPixCacheFlowToggleRepository(contract));
  }
}
