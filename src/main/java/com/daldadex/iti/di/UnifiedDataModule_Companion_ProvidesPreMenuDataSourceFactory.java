/*
 * Supplies PreMenuDataSource from a Gson and a SecureStorage. Each get() resolves both providers,
 * Gson first, and passes them to the module's providePreMenuDataSource, rejecting a null result.
 */
package com.daldadex.iti.di;

import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;
import com.daldadex.iti.data.session.PreMenuDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPreMenuDataSourceFactory implements Factory<PreMenuDataSource> {
  private Provider<Gson> gsonProvider;

  private Provider<SecureStorage> secureStorageProvider;

  /**
   * Gson comes before the storage here because the order follows the module method's parameters.
   */
  public UnifiedDataModule_Companion_ProvidesPreMenuDataSourceFactory(
      Provider<Gson> gsonProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.gsonProvider = gsonProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public PreMenuDataSource get() {
    return getPreMenuDataSource();
  }

  public PreMenuDataSource getPreMenuDataSource() {
    return providePreMenuDataSource(gsonProvider.get(), secureStorageProvider.get());
  }

  public static PreMenuDataSource providePreMenuDataSource(Gson gson, SecureStorage secureStorage) {
    // checkNotNull throws NullPointerException on a null result.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.providePreMenuDataSource(gson, secureStorage));
  }
}
