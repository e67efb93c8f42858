/*
 * Resolves the Context from its provider at each get and hands it to
 * UnifiedDataModule.provideCacheDataSource. The static method can also be called directly with a
 * context, without the provider.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.addmoney.common.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the add-money CacheDataSource through UnifiedDataModule from the context.
 */
public final class UnifiedDataModule_CacheDataSourceAddMoneyFactory implements Factory<CacheDataSource> {
  private final Provider<Context> contextProvider;

  public UnifiedDataModule_CacheDataSourceAddMoneyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDataSource get() {
    // The context is read at call time, not at construction, so the factory can be built before
    // the context is available.
    return provideCacheDataSource(contextProvider.get());
  }

  public static UnifiedDataModule_CacheDataSourceAddMoneyFactory create(
      Provider<Context> contextProvider) {
    return new UnifiedDataModule_CacheDataSourceAddMoneyFactory(contextProvider);
  }

  public static CacheDataSource provideCacheDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideCacheDataSource(context));
  }
}
