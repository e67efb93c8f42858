/*
 * Supplies a CacheDataSource by resolving a Context from its provider and passing it, with the
 * held module, to the module's provider method. A null result throws NullPointerException.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;

import com.daldadex.iti.data.datasource.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCacheDataSourceFactory implements Factory<CacheDataSource> {
  private RepositoryModule module;

  private Provider<Context> contextProvider;

  @Override
  public CacheDataSource get() {
    return createCacheDataSource();
  }

  public CacheDataSource createCacheDataSource() {
    // Arguments are evaluated left to right, so the Context is resolved before the module method
    // runs with it.
    return provideCacheDataSource(module, contextProvider.get());
  }

  public static CacheDataSource provideCacheDataSource(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataSource(context));
  }
}
