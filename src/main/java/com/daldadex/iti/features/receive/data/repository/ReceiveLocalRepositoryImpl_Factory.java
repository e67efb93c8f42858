/*
 * Dagger factory for ReceiveLocalRepositoryImpl, which needs an Android Context and a
 * SecureStorageContract. It keeps a provider for each. Every get call asks the Context provider
 * first, then the secure storage provider, and passes both to newInstance, which calls the
 * repository constructor.
 */
package com.daldadex.iti.features.receive.data.repository;

import android.content.Context;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveLocalRepositoryImpl_Factory implements Factory<ReceiveLocalRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<SecureStorageContract> secureStorageProvider;

  public ReceiveLocalRepositoryImpl_Factory(
      Provider<Context> contextProvider, Provider<SecureStorageContract> secureStorageProvider) {
    this.contextProvider = contextProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static ReceiveLocalRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<SecureStorageContract> secureStorageProvider) {
    return new ReceiveLocalRepositoryImpl_Factory(contextProvider, secureStorageProvider);
  }

  @Override
  public ReceiveLocalRepositoryImpl get() {
    // Both dependencies are fetched on each get call, so repeated calls ask the providers again
    // each time.
    return newInstance(contextProvider.get(), secureStorageProvider.get());
  }

  /**
   * Direct constructor call, which yields a new repository on each call; the argument order
   * matches the constructor's Context then storage parameters.
   */
  public static ReceiveLocalRepositoryImpl newInstance(Context context,
      SecureStorageContract secureStorage) {
    return new ReceiveLocalRepositoryImpl(context, secureStorage);
  }
}
