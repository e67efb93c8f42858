/*
 * Provides a FetchPixFlowToggleRepository backed by a ServiceApiBuilder rather than secure
 * storage. get() resolves that one provider and hands the builder to the static provideRepository,
 * which wraps the module call in a null check.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesPixToggleRepositoryFactory implements Factory<FetchPixFlowToggleRepository> {
  /**
   * The only dependency; it is resolved inside get(), not when the factory is constructed.
   */
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public UnifiedDataModule_ProvidesPixToggleRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public FetchPixFlowToggleRepository get() {
    return provideRepository(serviceApiBuilderProvider.get());
  }

  /**
   * Returns a new factory around the given provider on every call.
   */
  public static UnifiedDataModule_ProvidesPixToggleRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    return new UnifiedDataModule_ProvidesPixToggleRepositoryFactory(serviceApiBuilderProvider);
  }

  /**
   * Static entry point usable without a factory; the module result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static FetchPixFlowToggleRepository provideRepository(
      ServiceApiBuilder serviceApiBuilder) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideFetchPixFlowToggleRepository(serviceApiBuilder));
  }
}
