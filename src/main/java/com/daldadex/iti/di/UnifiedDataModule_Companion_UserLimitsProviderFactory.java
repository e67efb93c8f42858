/*
 * Supplies a UserLimitsProvider for injection by resolving a ServiceApiBuilder and a
 * LimitsRechargeResponseMapper and passing them to the companion module method. The constructor
 * takes the builder before the mapper, and createUserLimitsProvider() keeps that order when it
 * reads the providers.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper;
import com.daldadex.iti.domain.limits.UserLimitsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_UserLimitsProviderFactory implements Factory<UserLimitsProvider> {
  private Provider<LimitsRechargeResponseMapper> mapperProvider;

  private Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_Companion_UserLimitsProviderFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<LimitsRechargeResponseMapper> mapperProvider) {
    this.builderProvider = builderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserLimitsProvider get() {
    return createUserLimitsProvider();
  }

  public UserLimitsProvider createUserLimitsProvider() {
    return proxyProvideUserLimitsProvider(builderProvider.get(), mapperProvider.get());
  }

  /**
   * Rejects a null module result with a NullPointerException, so an injected UserLimitsProvider is
   * never null.
   */
  public static UserLimitsProvider proxyProvideUserLimitsProvider(ServiceApiBuilder builder,
      LimitsRechargeResponseMapper mapper) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideUserLimitsProvider(builder, mapper));
  }
}
