/*
 * Builds an OnboardLocalJsonRepository from a SecureStorage, a Gson instance and a Context,
 * passing them in that order to UnifiedDataModule.provideOnboardLocalJsonRepository. The three
 * providers are stored at construction and queried only inside get. The factory can therefore
 * exist before any of those dependencies are ready.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesOnboardLocalJsonRepositoryFactory implements Factory<OnboardLocalJsonRepository> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesOnboardLocalJsonRepositoryFactory(
      Provider<SecureStorage> secureStorageProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardLocalJsonRepository get() {
    // Arguments are evaluated left to right, so secure storage is resolved first and the Context
    // last.
    return provideOnboardLocalJsonRepository(secureStorageProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesOnboardLocalJsonRepositoryFactory create(
      Provider<SecureStorage> secureStorageProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesOnboardLocalJsonRepositoryFactory(secureStorageProvider, gsonProvider, contextProvider);
  }

  public static OnboardLocalJsonRepository provideOnboardLocalJsonRepository(
      SecureStorage secureStorage, Gson gson, Context context) {
    // A null repository from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideOnboardLocalJsonRepository(secureStorage, gson, context));
  }
}
