/*
 * Supplies an MgmRepository by reading a ServiceApiBuilder when get runs and passing it to
 * UnifiedDataModule.provideMgmRepository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.elrerix.mgm.domain.repository.MgmRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesMgmRepositoryFactory implements Factory<MgmRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_ProvidesMgmRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public MgmRepository get() {
    // Nothing is cached, so repeated calls may return distinct repositories, each built from a
    // newly requested builder.
    return provideMgmRepository(builderProvider.get());
  }

  public static UnifiedDataModule_ProvidesMgmRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider) {
    return new UnifiedDataModule_ProvidesMgmRepositoryFactory(builderProvider);
  }

  public static MgmRepository provideMgmRepository(ServiceApiBuilder builder) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideMgmRepository(builder));
  }
}
