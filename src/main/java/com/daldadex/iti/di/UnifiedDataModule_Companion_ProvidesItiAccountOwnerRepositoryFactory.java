/*
 * Supplies an ItiAccountOwnerRepository by passing a ServiceApiBuilder, read from its provider on
 * each get(), to UnifiedDataModule.Companion.provideItiAccountOwnerRepository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesItiAccountOwnerRepositoryFactory implements Factory<ItiAccountOwnerRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  public UnifiedDataModule_Companion_ProvidesItiAccountOwnerRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
  }

  @Override
  public ItiAccountOwnerRepository get() {
    return create();
  }

  public ItiAccountOwnerRepository create() {
    return provideItiAccountOwnerRepository(apiBuilderProvider.get());
  }

  public static ItiAccountOwnerRepository provideItiAccountOwnerRepository(
      ServiceApiBuilder apiBuilder) {
    // Throws a NullPointerException if the module method returns null, so a null repository never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideItiAccountOwnerRepository(apiBuilder));
  }
}
