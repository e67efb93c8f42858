/*
 * Supplies PersistPixFlowToggleRepository from a SecureStorageContract. get() resolves the
 * contract from its provider and passes it to the module's providePersistPixFlowToggleRepository.
 * The static method runs the same construction with a contract already in hand, bypassing the
 * provider.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPersistPixToggleRepositoryFactory implements Factory<PersistPixFlowToggleRepository> {
  private Provider<SecureStorageContract> secureStorageContractProvider;

  public UnifiedDataModule_Companion_ProvidesPersistPixToggleRepositoryFactory(
      Provider<SecureStorageContract> secureStorageContractProvider) {
    this.secureStorageContractProvider = secureStorageContractProvider;
  }

  @Override
  public PersistPixFlowToggleRepository get() {
    return getPersistPixFlowToggleRepository();
  }

  public PersistPixFlowToggleRepository getPersistPixFlowToggleRepository() {
    // The contract provider is queried on every call, so any scoping of the contract comes from
    // that provider, not from this class.
    return providePersistPixFlowToggleRepository(secureStorageContractProvider.get());
  }

  public static PersistPixFlowToggleRepository providePersistPixFlowToggleRepository(
      SecureStorageContract secureStorageContract) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.providePersistPixFlowToggleRepository(secureStorageContract));
  }
}
