/*
 * Yields a WayoutRepository for injection by resolving a ServiceApiBuilder and passing it to the
 * companion module method. get() and createWayoutRepository() both lead to the static proxy, which
 * throws if the module returns null.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.wayout.data.repository.WayoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesWayoutRepositoryFactory implements Factory<WayoutRepository> {
  private Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_Companion_ProvidesWayoutRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public WayoutRepository get() {
    return createWayoutRepository();
  }

  public WayoutRepository createWayoutRepository() {
    return proxyProvideWayoutRepository(builderProvider.get());
  }

  /**
   * Usable without a factory instance when the builder is already at hand.
   */
  public static WayoutRepository proxyProvideWayoutRepository(ServiceApiBuilder builder) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideWayoutRepository(builder));
  }
}
