/*
 * Supplies a PreMenuDataSource from Gson and a SecureStorage instance. get() resolves the Gson
 * provider first, then the secure storage provider, and passes both to provideDataSource. That
 * method calls the module and throws NullPointerException on a null result.
 */
package com.daldadex.iti.di;

import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;
import com.daldadex.iti.data.session.PreMenuDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesPreMenuDataSourceFactory implements Factory<PreMenuDataSource> {
  private final Provider<Gson> gsonProvider;

  /**
   * Unlike the toggle factories, this one depends on SecureStorage from the security package, not
   * on SecureStorageContract.
   */
  private final Provider<SecureStorage> secureStorageProvider;

  public UnifiedDataModule_ProvidesPreMenuDataSourceFactory(Provider<Gson> gsonProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.gsonProvider = gsonProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public PreMenuDataSource get() {
    return provideDataSource(gsonProvider.get(), secureStorageProvider.get());
  }

  public static UnifiedDataModule_ProvidesPreMenuDataSourceFactory create(
      Provider<Gson> gsonProvider, Provider<SecureStorage> secureStorageProvider) {
    return new UnifiedDataModule_ProvidesPreMenuDataSourceFactory(gsonProvider, secureStorageProvider);
  }

  /**
   * Callable without providers when the Gson and SecureStorage values are already in hand.
   */
  public static PreMenuDataSource provideDataSource(Gson gson, SecureStorage secureStorage) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.providePreMenuDataSource(gson, secureStorage));
  }
}
