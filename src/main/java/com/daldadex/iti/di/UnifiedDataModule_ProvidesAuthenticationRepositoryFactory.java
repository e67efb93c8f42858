/*
 * Supplies an AuthenticationTokenRepository for injection by resolving a ServiceApiBuilder, a
 * SecureStorageContract and a ModularizationRouter. It passes them to
 * UnifiedDataModule.provideAuthenticationTokenRepository through a static proxy that rejects a
 * null result. A factory can come from the constructor or from create(), and each get() reads all
 * three providers again.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesAuthenticationRepositoryFactory implements Factory<AuthenticationTokenRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<SecureStorageContract> secureStorageProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public UnifiedDataModule_ProvidesAuthenticationRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<SecureStorageContract> secureStorageProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.builderProvider = builderProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AuthenticationTokenRepository get() {
    return createAuthenticationRepository();
  }

  public AuthenticationTokenRepository createAuthenticationRepository() {
    // Providers are read in builder, storage, router order, which must match the module method's
    // parameters. This factory caches nothing, so each get() asks the module for a new repository.
    return proxyProvidesAuthenticationRepository(builderProvider.get(), secureStorageProvider.get(), routerProvider.get());
  }

  public static UnifiedDataModule_ProvidesAuthenticationRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<SecureStorageContract> secureStorageProvider,
      Provider<ModularizationRouter> routerProvider) {
    return new UnifiedDataModule_ProvidesAuthenticationRepositoryFactory(builderProvider, secureStorageProvider, routerProvider);
  }

  /**
   * Can be called with already-resolved arguments; a null from the module becomes a
   * NullPointerException.
   */
  public static AuthenticationTokenRepository proxyProvidesAuthenticationRepository(
      ServiceApiBuilder builder, SecureStorageContract secureStorage, ModularizationRouter router) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideAuthenticationTokenRepository(builder, secureStorage, router));
  }
}
