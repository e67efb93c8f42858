/*
 * Supplies the MgmRepository binding. get() pulls a ServiceApiBuilder from the injected provider,
 * passes it to UnifiedDataModule.Companion.provideMgmRepository and rejects a null result. Nothing
 * is cached here, so each get() asks both the provider and the module again.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.elrerix.mgm.domain.repository.MgmRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesMgmRepositoryFactory implements Factory<MgmRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public UnifiedDataModule_Companion_ProvidesMgmRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public MgmRepository get() {
    return getMgmRepository();
  }

  public MgmRepository getMgmRepository() {
    return provideMgmRepository(serviceApiBuilderProvider.get());
  }

  public static MgmRepository provideMgmRepository(ServiceApiBuilder serviceApiBuilder) {
    // Preconditions.checkNotNull throws NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideMgmRepository(serviceApiBuilder));
  }
}
