/*
 * Creates a WayoutRepository by giving a ServiceApiBuilder to
 * UnifiedDataModule.provideWayoutRepository. get() resolves the builder provider and delegates to
 * the static proxy. The proxy makes the module call and the null check, so both paths share one
 * creation rule.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.wayout.data.repository.WayoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesWayoutRepositoryFactory implements Factory<WayoutRepository> {
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public UnifiedDataModule_ProvidesWayoutRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public WayoutRepository get() {
    // No instance is stored; each get() repeats the resolution and the module call.
    return proxyProvidesWayoutRepository(serviceApiBuilderProvider.get());
  }

  public static UnifiedDataModule_ProvidesWayoutRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    return new UnifiedDataModule_ProvidesWayoutRepositoryFactory(serviceApiBuilderProvider);
  }

  public static WayoutRepository proxyProvidesWayoutRepository(
      ServiceApiBuilder serviceApiBuilder) {
    // NullPointerException replaces a null return from the module.
    return Preconditions.checkNotNull(UnifiedDataModule.provideWayoutRepository(serviceApiBuilder));
  }
}
