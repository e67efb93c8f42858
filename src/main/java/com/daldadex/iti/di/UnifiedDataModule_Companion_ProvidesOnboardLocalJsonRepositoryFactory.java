/*
 * Supplies OnboardLocalJsonRepository by resolving a SecureStorage, a Gson and a Context from
 * three providers and handing them to the module's provideOnboardLocalJsonRepository. get() goes
 * through getOnboardLocalJsonRepository to the static provide method. That static method can also
 * be called directly with values that are already built.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesOnboardLocalJsonRepositoryFactory implements Factory<OnboardLocalJsonRepository> {
  private Provider<SecureStorage> secureStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  public UnifiedDataModule_Companion_ProvidesOnboardLocalJsonRepositoryFactory(
      Provider<SecureStorage> secureStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardLocalJsonRepository get() {
    return getOnboardLocalJsonRepository();
  }

  public OnboardLocalJsonRepository getOnboardLocalJsonRepository() {
    // The three providers are asked in argument order, storage then Gson then Context, on every
    // call, and no instance is kept between calls.
    return provideOnboardLocalJsonRepository(secureStorageProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static OnboardLocalJsonRepository provideOnboardLocalJsonRepository(SecureStorage secureStorage, Gson gson, Context context) {
    // A null from the module ends in NullPointerException instead of being returned.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideOnboardLocalJsonRepository(secureStorage, gson, context));
  }
}
