/*
 * Builds a LimitsRepository from a ServiceApiBuilder and a LimitsRechargeResponseMapper, both read
 * from their providers on each get(), and passes them to UnifiedDataModule.Companion.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper;
import com.daldadex.iti.data.limits.LimitsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesLimitsRepositoryFactory implements Factory<LimitsRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  private Provider<LimitsRechargeResponseMapper> mapperProvider;

  public UnifiedDataModule_Companion_ProvidesLimitsRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider,
      Provider<LimitsRechargeResponseMapper> mapperProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LimitsRepository get() {
    return create();
  }

  public LimitsRepository create() {
    // The api builder is read before the mapper, matching the parameter order of
    // provideLimitsRepository.
    return provideLimitsRepository(apiBuilderProvider.get(), mapperProvider.get());
  }

  public static LimitsRepository provideLimitsRepository(ServiceApiBuilder apiBuilder,
      LimitsRechargeResponseMapper mapper) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideLimitsRepository(apiBuilder, mapper));
  }
}
