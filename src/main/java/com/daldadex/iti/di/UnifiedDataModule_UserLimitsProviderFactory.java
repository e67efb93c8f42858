/*
 * Produces a UserLimitsProvider by combining a ServiceApiBuilder with a
 * LimitsRechargeResponseMapper in UnifiedDataModule.provideUserLimitsProvider. create() wraps the
 * two providers in a new factory. get() resolves them on every call, builder first, and forwards
 * the values to the static proxy. The proxy runs the module method and checks its result for null.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper;
import com.daldadex.iti.domain.limits.UserLimitsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_UserLimitsProviderFactory implements Factory<UserLimitsProvider> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<LimitsRechargeResponseMapper> responseMapperProvider;

  public UnifiedDataModule_UserLimitsProviderFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<LimitsRechargeResponseMapper> responseMapperProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  public static UnifiedDataModule_UserLimitsProviderFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<LimitsRechargeResponseMapper> responseMapperProvider) {
    return new UnifiedDataModule_UserLimitsProviderFactory(serviceApiBuilderProvider, responseMapperProvider);
  }

  @Override
  public UserLimitsProvider get() {
    // Nothing is kept between calls, so two get() calls run the module method twice.
    return proxyProvideUserLimitsProvider(serviceApiBuilderProvider.get(), responseMapperProvider.get());
  }

  public static UserLimitsProvider proxyProvideUserLimitsProvider(
      ServiceApiBuilder serviceApiBuilder, LimitsRechargeResponseMapper responseMapper) {
    // A null result throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(UnifiedDataModule.provideUserLimitsProvider(serviceApiBuilder, responseMapper));
  }
}
