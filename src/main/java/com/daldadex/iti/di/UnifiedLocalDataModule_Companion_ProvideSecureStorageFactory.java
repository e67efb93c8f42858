/*
 * Supplies a SecureStorageContract by handing a SecureStorage and a Gson instance to the companion
 * object of UnifiedLocalDataModule. get() resolves the storage provider, then the Gson provider,
 * and passes both to the static proxy. The SecureStorage input is the same type that the
 * companion's SecureStorage factory in this package yields.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedLocalDataModule_Companion_ProvideSecureStorageFactory implements Factory<SecureStorageContract> {
  private Provider<SecureStorage> secureStorageProvider;

  private Provider<Gson> gsonProvider;

  public UnifiedLocalDataModule_Companion_ProvideSecureStorageFactory(
      Provider<SecureStorage> secureStorageProvider, Provider<Gson> gsonProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  public static UnifiedLocalDataModule_Companion_ProvideSecureStorageFactory create(
      Provider<SecureStorage> secureStorageProvider, Provider<Gson> gsonProvider) {
    return new UnifiedLocalDataModule_Companion_ProvideSecureStorageFactory(secureStorageProvider, gsonProvider);
  }

  @Override
  public SecureStorageContract get() {
    return proxyProvideSecureStorageContract(secureStorageProvider.get(), gsonProvider.get());
  }

  public static SecureStorageContract proxyProvideSecureStorageContract(SecureStorage secureStorage,
      Gson gson) {
    // The call goes through UnifiedLocalDataModule.Companion, not a static module method. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedLocalDataModule.Companion.provideSecureStorageContract(secureStorage, gson));
  }
}
