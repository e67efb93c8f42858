/*
 * Turns the two providers into one call to UnifiedDataModule.provideAccountCharonRepository. Each
 * get pulls a ServiceApiBuilder and a SecureStorageContract from their providers, and the static
 * provide method checks the result for null.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AccountCharonRepository through UnifiedDataModule from the builder and the secure
 * storage; the component wraps it to keep one.
 */
public final class UnifiedDataModule_AccountCharonRepositoryFactory implements Factory<AccountCharonRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<SecureStorageContract> secureStorageContractProvider;

  public UnifiedDataModule_AccountCharonRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<SecureStorageContract> secureStorageContractProvider) {
    this.builderProvider = builderProvider;
    this.secureStorageContractProvider = secureStorageContractProvider;
  }

  @Override
  public AccountCharonRepository get() {
    // Both providers are asked on every get, so whether the builder and storage are shared depends
    // on how the component scopes those providers.
    return provideAccountCharonRepository(builderProvider.get(), secureStorageContractProvider.get());
  }

  public static UnifiedDataModule_AccountCharonRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<SecureStorageContract> secureStorageContractProvider) {
    // create keeps no cache: each call makes a new factory over the same providers.
    return new UnifiedDataModule_AccountCharonRepositoryFactory(builderProvider, secureStorageContractProvider);
  }

  public static AccountCharonRepository provideAccountCharonRepository(ServiceApiBuilder builder,
      SecureStorageContract secureStorageContract) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null repository never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideAccountCharonRepository(builder, secureStorageContract));
  }
}
