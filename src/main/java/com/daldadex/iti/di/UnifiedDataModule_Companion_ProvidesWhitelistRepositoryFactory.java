/*
 * Provides a WhitelistRepository for injection by combining a ServiceApiBuilder with a
 * WhitelistResponseMapper. Each get() call resolves both providers and passes them to the
 * companion module method via the static proxy, which rejects a null result.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.whitelist.WhitelistResponseMapper;
import com.daldadex.iti.domain.whitelist.WhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesWhitelistRepositoryFactory implements Factory<WhitelistRepository> {
  private Provider<ServiceApiBuilder> builderProvider;

  private Provider<WhitelistResponseMapper> mapperProvider;

  public UnifiedDataModule_Companion_ProvidesWhitelistRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<WhitelistResponseMapper> mapperProvider) {
    this.builderProvider = builderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WhitelistRepository get() {
    return createWhitelistRepository();
  }

  /**
   * Builder first, mapper second: this order must match the parameters of the module method the
   * proxy calls.
   */
  public WhitelistRepository createWhitelistRepository() {
    return proxyProvideWhitelistRepository(builderProvider.get(), mapperProvider.get());
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static WhitelistRepository proxyProvideWhitelistRepository(ServiceApiBuilder builder,
      WhitelistResponseMapper mapper) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideWhitelistRepository(builder, mapper));
  }
}
