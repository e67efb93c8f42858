/*
 * Supplies a SecureStorageContract from a SecureStorage and a Gson. It calls
 * UnifiedLocalDataModule.provideSecureStorageContract directly on the module class, not through
 * its companion. create() wraps the two providers, and get() resolves storage, then Gson, on each
 * call and hands them to the static proxy.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedLocalDataModule_ProvideSecureStorageFactory implements Factory<SecureStorageContract> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<Gson> gsonProvider;

  public UnifiedLocalDataModule_ProvideSecureStorageFactory(
      Provider<SecureStorage> secureStorageProvider, Provider<Gson> gsonProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SecureStorageContract get() {
    // No contract instance is cached here; each call resolves both providers again.
    return proxyProvideSecureStorageContract(secureStorageProvider.get(), gsonProvider.get());
  }

  public static UnifiedLocalDataModule_ProvideSecureStorageFactory create(
      Provider<SecureStorage> secureStorageProvider, Provider<Gson> gsonProvider) {
    return new UnifiedLocalDataModule_ProvideSecureStorageFactory(secureStorageProvider, gsonProvider);
  }

  public static SecureStorageContract proxyProvideSecureStorageContract(SecureStorage secureStorage,
      Gson gson) {
    // A null contract from the module throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedLocalDataModule.provideSecureStorageContract(secureStorage, gson));
  }
}
