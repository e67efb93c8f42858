/*
 * Supplies a PixKeyRepository from a service API builder, a transfer option mapper, a Pix limits
 * mapper and an Android Context. The constructor captures four providers. get() resolves them and
 * delegates to providePixKeyRepository, which forwards to the module and throws
 * NullPointerException when the module yields null.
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

public final class UnifiedDataModule_ProvidesPixKeyRepositoryFactory implements Factory<PixKeyRepository> {
  /**
   * Providers rather than instances, so each get() obtains fresh values and constructing this
   * factory never triggers dependency creation.
   */
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<AvailableTransferOptionMapper> transferOptionMapperProvider;

  private final Provider<PixLimitsMapper> pixLimitsMapperProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesPixKeyRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<AvailableTransferOptionMapper> transferOptionMapperProvider,
      Provider<PixLimitsMapper> pixLimitsMapperProvider, Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.transferOptionMapperProvider = transferOptionMapperProvider;
    this.pixLimitsMapperProvider = pixLimitsMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PixKeyRepository get() {
    // Argument order is service builder, transfer option mapper, Pix limits mapper, then context,
    // matching the static method's signature.
    return providePixKeyRepository(serviceApiBuilderProvider.get(), transferOptionMapperProvider.get(), pixLimitsMapperProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesPixKeyRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<AvailableTransferOptionMapper> transferOptionMapperProvider,
      Provider<PixLimitsMapper> pixLimitsMapperProvider, Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesPixKeyRepositoryFactory(serviceApiBuilderProvider, transferOptionMapperProvider, pixLimitsMapperProvider, contextProvider);
  }

  /**
   * Usable directly with dependencies already built; availableTransferOptionMapper receives the
   * value that get() takes from transferOptionMapperProvider.
   */
  public static PixKeyRepository providePixKeyRepository(ServiceApiBuilder serviceApiBuilder,
      AvailableTransferOptionMapper availableTransferOptionMapper,
      PixLimitsMapper pixLimitsMapper, Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.providePixKeyRepository(serviceApiBuilder, availableTransferOptionMapper, pixLimitsMapper, context));
  }
}
