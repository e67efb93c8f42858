/*
 * Builds the WhitelistRepository from a ServiceApiBuilder and a WhitelistResponseMapper through
 * UnifiedDataModule.provideWhitelistRepository. Instances come from the public constructor, which
 * stores both providers. get() resolves the builder, then the mapper, and passes them to the
 * static proxy.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.whitelist.WhitelistResponseMapper;
import com.daldadex.iti.domain.whitelist.WhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesWhitelistRepositoryFactory implements Factory<WhitelistRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<WhitelistResponseMapper> responseMapperProvider;

  public UnifiedDataModule_ProvidesWhitelistRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<WhitelistResponseMapper> responseMapperProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public WhitelistRepository get() {
    // Each call resolves both providers anew; the mapper comes second, matching the proxy's
    // parameter order.
    return proxyProvideWhitelistRepository(serviceApiBuilderProvider.get(), responseMapperProvider.get());
  }

  public static WhitelistRepository proxyProvideWhitelistRepository(
      ServiceApiBuilder serviceApiBuilder, WhitelistResponseMapper responseMapper) {
    // A null repository is rejected with NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.provideWhitelistRepository(serviceApiBuilder, responseMapper));
  }
}
