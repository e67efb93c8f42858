/*
 * Creates a SecureStorage from an Android Context through
 * UnifiedLocalDataModule.Companion.provideSecureStorage. The constructor stores the context
 * provider, and get() resolves it on every call before delegating to the static proxy.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.security.securestorage.SecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedLocalDataModule_Companion_ProvidesSecureStorageFactory implements Factory<SecureStorage> {
  private Provider<Context> contextProvider;

  public UnifiedLocalDataModule_Companion_ProvidesSecureStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorage get() {
    return proxyProvideSecureStorage(contextProvider.get());
  }

  public static SecureStorage proxyProvideSecureStorage(Context context) {
    // Throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNull(UnifiedLocalDataModule.Companion.provideSecureStorage(context));
  }
}
