/*
 * Supplies an ItiAccountOwnerRepository by resolving a ServiceApiBuilder when get is called and
 * passing it to UnifiedDataModule.provideItiAccountOwnerRepository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesItiAccountOwnerRepositoryFactory implements Factory<ItiAccountOwnerRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_ProvidesItiAccountOwnerRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public ItiAccountOwnerRepository get() {
    // No instance is kept, so each call returns whatever the module method builds from a freshly
    // requested builder; any sharing depends on the module method or on a wrapping provider.
    return provideItiAccountOwnerRepository(builderProvider.get());
  }

  public static UnifiedDataModule_ProvidesItiAccountOwnerRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider) {
    return new UnifiedDataModule_ProvidesItiAccountOwnerRepositoryFactory(builderProvider);
  }

  public static ItiAccountOwnerRepository provideItiAccountOwnerRepository(
      ServiceApiBuilder builder) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideItiAccountOwnerRepository(builder));
  }
}
