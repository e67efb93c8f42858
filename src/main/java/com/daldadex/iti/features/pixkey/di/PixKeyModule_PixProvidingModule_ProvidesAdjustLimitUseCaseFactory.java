/*
 * Produces AdjustLimitUseCase for the graph: get takes a PixKeyRepository from its provider and
 * hands it, with the held PixProvidingModule, to providesAdjustLimitUseCase, which calls the
 * module's method of that name and rejects a null result with NullPointerException.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.AdjustLimitUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesAdjustLimitUseCaseFactory implements Factory<AdjustLimitUseCase> {
  private final PixKeyModule.PixProvidingModule module;

  private final Provider<PixKeyRepository> repositoryProvider;

  public PixKeyModule_PixProvidingModule_ProvidesAdjustLimitUseCaseFactory(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached here; each call reaches the module method again, so any reuse comes from
   * scoping applied around this factory.
   */
  @Override
  public AdjustLimitUseCase get() {
    return providesAdjustLimitUseCase(module, repositoryProvider.get());
  }

  /**
   * Static entry point that builds the factory from its module and provider.
   */
  public static PixKeyModule_PixProvidingModule_ProvidesAdjustLimitUseCaseFactory create(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesAdjustLimitUseCaseFactory(module, repositoryProvider);
  }

  public static AdjustLimitUseCase providesAdjustLimitUseCase(PixKeyModule.PixProvidingModule instance, PixKeyRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdjustLimitUseCase(repository));
  }
}
