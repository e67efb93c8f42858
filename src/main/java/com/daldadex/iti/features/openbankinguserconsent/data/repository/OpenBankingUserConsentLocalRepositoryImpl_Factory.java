/*
 * Builds OpenBankingUserConsentLocalRepositoryImpl from a single SecureStorageContract provider.
 * get() reads the provider and passes the value to newInstance, which calls the repository
 * constructor.
 */
package com.daldadex.iti.features.openbankinguserconsent.data.repository;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenBankingUserConsentLocalRepositoryImpl_Factory implements Factory<OpenBankingUserConsentLocalRepositoryImpl> {
  private Provider<SecureStorageContract> secureStorageProvider;

  /**
   * Stores the provider without reading it.
   */
  public OpenBankingUserConsentLocalRepositoryImpl_Factory(
      Provider<SecureStorageContract> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  /**
   * Each call builds a new repository with whatever storage the provider returns at that moment.
   */
  @Override
  public OpenBankingUserConsentLocalRepositoryImpl get() {
    return newInstance(secureStorageProvider.get());
  }

  public static OpenBankingUserConsentLocalRepositoryImpl_Factory create(
      Provider<SecureStorageContract> secureStorageProvider) {
    return new OpenBankingUserConsentLocalRepositoryImpl_Factory(secureStorageProvider);
  }

  /**
   * Lets callers that already hold a storage instance build the repository without going through a
   * provider.
   */
  public static OpenBankingUserConsentLocalRepositoryImpl newInstance(
      SecureStorageContract secureStorage) {
    return new OpenBankingUserConsentLocalRepositoryImpl(secureStorage);
  }
}
