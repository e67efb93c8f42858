/*
 * Builds a PersistPixFlowToggleRepository from a SecureStorageContract for Dagger. The injected
 * provider is resolved on each get(), and its value goes to the static provideRepository, which
 * calls the module method.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesPersistPixToggleRepositoryFactory implements Factory<PersistPixFlowToggleRepository> {
  /**
   * Kept unresolved, so get() asks it for the contract on every request; whatever supplies this
   * provider decides whether that contract is shared.
   */
  private final Provider<SecureStorageContract> contractProvider;

  public UnifiedDataModule_ProvidesPersistPixToggleRepositoryFactory(
      Provider<SecureStorageContract> contractProvider) {
    this.contractProvider = contractProvider;
  }

  @Override
  public PersistPixFlowToggleRepository get() {
    return provideRepository(contractProvider.get());
  }

  /**
   * Static creation point used in place of the constructor; it builds a new factory on every call,
   * so nothing is shared between calls.
   */
  public static UnifiedDataModule_ProvidesPersistPixToggleRepositoryFactory create(
      Provider<SecureStorageContract> contractProvider) {
    return new UnifiedDataModule_ProvidesPersistPixToggleRepositoryFactory(contractProvider);
  }

  /**
   * Static entry point usable without a factory; the module result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static PersistPixFlowToggleRepository provideRepository(SecureStorageContract contract) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.providePersistPixFlowToggleRepository(contract));
  }
}
