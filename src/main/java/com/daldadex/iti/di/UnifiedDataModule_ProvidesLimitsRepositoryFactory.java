/*
 * Builds a LimitsRepository from a ServiceApiBuilder and a LimitsRechargeResponseMapper. Both are
 * read from their providers when get runs and forwarded in that order to
 * UnifiedDataModule.provideLimitsRepository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper;
import com.daldadex.iti.data.limits.LimitsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesLimitsRepositoryFactory implements Factory<LimitsRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  /**
   * Provider for the mapper passed alongside the builder; like the builder provider, it is
   * resolved at every get call.
   */
  private final Provider<LimitsRechargeResponseMapper> mapperProvider;

  public UnifiedDataModule_ProvidesLimitsRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<LimitsRechargeResponseMapper> mapperProvider) {
    this.builderProvider = builderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LimitsRepository get() {
    return provideLimitsRepository(builderProvider.get(), mapperProvider.get());
  }

  public static UnifiedDataModule_ProvidesLimitsRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<LimitsRechargeResponseMapper> mapperProvider) {
    return new UnifiedDataModule_ProvidesLimitsRepositoryFactory(builderProvider, mapperProvider);
  }

  public static LimitsRepository provideLimitsRepository(ServiceApiBuilder builder,
      LimitsRechargeResponseMapper mapper) {
    // Rejects a null repository with NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideLimitsRepository(builder, mapper));
  }
}
