/*
 * Supplies PixKeyRepository from a ServiceApiBuilder, an AvailableTransferOptionMapper, a
 * PixLimitsMapper and a Context. get() resolves the four providers, hands them to the module's
 * providePixKeyRepository and returns the result only if it is non-null. The static provide method
 * lets the same construction run outside the provider path.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper;
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper;
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPixKeyRepositoryFactory implements Factory<PixKeyRepository> {
  private Provider<AvailableTransferOptionMapper> availableTransferOptionMapperProvider;

  private Provider<PixLimitsMapper> pixLimitsMapperProvider;

  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  /**
   * Parameters follow the module's argument order: builder, the two mappers, then Context. The
   * fields are declared in a different order, which has no effect.
   */
  public UnifiedDataModule_Companion_ProvidesPixKeyRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<AvailableTransferOptionMapper> availableTransferOptionMapperProvider,
      Provider<PixLimitsMapper> pixLimitsMapperProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.availableTransferOptionMapperProvider = availableTransferOptionMapperProvider;
    this.pixLimitsMapperProvider = pixLimitsMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PixKeyRepository get() {
    return getPixKeyRepository();
  }

  public PixKeyRepository getPixKeyRepository() {
    // Each call resolves every provider again, and the factory holds no built repository.
    return providePixKeyRepository(serviceApiBuilderProvider.get(), availableTransferOptionMapperProvider.get(), pixLimitsMapperProvider.get(), contextProvider.get());
  }

  public static PixKeyRepository providePixKeyRepository(ServiceApiBuilder serviceApiBuilder,
      AvailableTransferOptionMapper availableTransferOptionMapper, PixLimitsMapper pixLimitsMapper,
      Context context) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.providePixKeyRepository(serviceApiBuilder, availableTransferOptionMapper, pixLimitsMapper, context));
  }
}
