/*
 * Builds CreditCardLocalRepositoryImpl objects for Dagger. Each get call asks the stored provider
 * for a SecureStorageContract and passes it into a new repository.
 */
package com.daldadex.iti.features.creditcard.data.repository;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardLocalRepositoryImpl_Factory implements Factory<CreditCardLocalRepositoryImpl> {
  /**
   * Set once by the constructor and read on every provideInstance call, so the storage instance
   * passed along is whatever this provider returns at that moment.
   */
  private Provider<SecureStorageContract> secureStorageContractProvider;

  public CreditCardLocalRepositoryImpl_Factory(
      Provider<SecureStorageContract> secureStorageContractProvider) {
    this.secureStorageContractProvider = secureStorageContractProvider;
  }

  @Override
  public CreditCardLocalRepositoryImpl get() {
    return provideInstance();
  }

  public CreditCardLocalRepositoryImpl provideInstance() {
    return newInstance(secureStorageContractProvider.get());
  }

  public static CreditCardLocalRepositoryImpl newInstance(
      SecureStorageContract secureStorageContract) {
    return new CreditCardLocalRepositoryImpl(secureStorageContract);
  }
}
