/*
 * Supplies FetchPixCacheFlowToggleRepository from a SecureStorageContract. Each get() takes the
 * contract from its provider and passes it to the module's
 * provideFetchPixCacheFlowToggleRepository, rejecting a null result.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPixToggleCacheRepositoryFactory implements Factory<FetchPixCacheFlowToggleRepository> {
  private Provider<SecureStorageContract> secureStorageContractProvider;

  public UnifiedDataModule_Companion_ProvidesPixToggleCacheRepositoryFactory(
      Provider<SecureStorageContract> secureStorageContractProvider) {
    this.secureStorageContractProvider = secureStorageContractProvider;
  }

  @Override
  public FetchPixCacheFlowToggleRepository get() {
    return getFetchPixCacheFlowToggleRepository();
  }

  public FetchPixCacheFlowToggleRepository getFetchPixCacheFlowToggleRepository() {
    // The provider is called every time; whether the same contract is reused depends on how that
    // provider is scoped.
    return provideFetchPixCacheFlowToggleRepository(secureStorageContractProvider.get());
  }

  public static FetchPixCacheFlowToggleRepository provideFetchPixCacheFlowToggleRepository(
      SecureStorageContract secureStorageContract) {
    // Throws NullPointerException instead of returning null when the module yields no repository.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideFetchPixCacheFlowToggleRepository(secureStorageContract));
  }
}
