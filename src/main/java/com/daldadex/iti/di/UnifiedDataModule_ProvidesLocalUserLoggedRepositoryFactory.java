/*
 * Supplies a LocalUserLoggedRepository from a Context through
 * UnifiedDataModule.provideLocalUserLoggedRepository, resolving the Context only when get is
 * called.
 */
package com.daldadex.iti.di;

import android.content.Context;

import com.daldadex.iti.domain.local.LocalUserLoggedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesLocalUserLoggedRepositoryFactory implements Factory<LocalUserLoggedRepository> {
  /**
   * Set once in the constructor and only read afterwards.
   */
  private Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesLocalUserLoggedRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static UnifiedDataModule_ProvidesLocalUserLoggedRepositoryFactory create(Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesLocalUserLoggedRepositoryFactory(contextProvider);
  }

  @Override
  public LocalUserLoggedRepository get() {
    return provideLocalUserLoggedRepository(contextProvider.get());
  }

  public static LocalUserLoggedRepository provideLocalUserLoggedRepository(Context context) {
    // A null result throws NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideLocalUserLoggedRepository(context));
  }
}
