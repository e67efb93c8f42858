/*
 * Builds a SecureStorage from an Android Context with UnifiedLocalDataModule.provideSecureStorage,
 * called on the module class itself. create() or the constructor stores the context provider, and
 * get() resolves it before calling the static proxy.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.security.securestorage.SecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedLocalDataModule_ProvidesSecureStorageFactory implements Factory<SecureStorage> {
  private final Provider<Context> contextProvider;

  public UnifiedLocalDataModule_ProvidesSecureStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorage get() {
    // The context is resolved on each call; this class holds no SecureStorage between calls.
    return proxyProvideSecureStorage(contextProvider.get());
  }

  public static UnifiedLocalDataModule_ProvidesSecureStorageFactory create(
      Provider<Context> contextProvider) {
    return new UnifiedLocalDataModule_ProvidesSecureStorageFactory(contextProvider);
  }

  public static SecureStorage proxyProvideSecureStorage(Context context) {
    // NullPointerException replaces a null return.
    return Preconditions.checkNotNull(UnifiedLocalDataModule.provideSecureStorage(context));
  }
}
