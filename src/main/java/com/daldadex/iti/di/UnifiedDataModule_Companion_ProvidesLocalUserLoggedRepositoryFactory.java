/*
 * Provides a LocalUserLoggedRepository built by UnifiedDataModule.Companion from a Context, which
 * is read from its provider on every get().
 */
package com.daldadex.iti.di;

import android.content.Context;

import com.daldadex.iti.domain.local.LocalUserLoggedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesLocalUserLoggedRepositoryFactory implements Factory<LocalUserLoggedRepository> {
  private Provider<Context> contextProvider;

  public UnifiedDataModule_Companion_ProvidesLocalUserLoggedRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalUserLoggedRepository get() {
    return create();
  }

  public LocalUserLoggedRepository create() {
    return provideLocalUserLoggedRepository(contextProvider.get());
  }

  public static LocalUserLoggedRepository provideLocalUserLoggedRepository(Context context) {
    // Rejects a null result with a NullPointerException, so consumers can assume the repository is
    // present.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideLocalUserLoggedRepository(context));
  }
}
