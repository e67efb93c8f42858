/*
 * Produces an AuthenticationTokenRepository from a ServiceApiBuilder, a SecureStorageContract and
 * a ModularizationRouter. get() goes through create(), which reads each provider once per call and
 * passes the three values to the static provideAuthenticationRepository. That method calls
 * UnifiedDataModule.Companion.provideAuthenticationTokenRepository and turns a null result into a
 * NullPointerException, so the graph never holds a null repository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesAuthenticationRepositoryFactory implements Factory<AuthenticationTokenRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  private Provider<SecureStorageContract> secureStorageContractProvider;

  private Provider<ModularizationRouter> routerProvider;

  public UnifiedDataModule_Companion_ProvidesAuthenticationRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider,
      Provider<SecureStorageContract> secureStorageContractProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
    this.secureStorageContractProvider = secureStorageContractProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AuthenticationTokenRepository get() {
    return create();
  }

  public AuthenticationTokenRepository create() {
    // Java evaluates the arguments left to right, so the providers are read in this order: api
    // builder, storage contract, router. Any provider that builds its value on demand therefore
    // runs in that sequence on every get().
    return provideAuthenticationRepository(apiBuilderProvider.get(), secureStorageContractProvider.get(), routerProvider.get());
  }

  public static AuthenticationTokenRepository provideAuthenticationRepository(
      ServiceApiBuilder serviceApiBuilder, SecureStorageContract secureStorageContract,
      ModularizationRouter modularizationRouter) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideAuthenticationTokenRepository(serviceApiBuilder, secureStorageContract, modularizationRouter));
  }
}
