/*
 * Produces SimulateAdjustLimitUseCase from a PixKeyRepository: get asks its provider for the
 * repository and passes it with the held PixProvidingModule to providesSimulateAdjustLimitUseCase,
 * which invokes the module's method of that name and throws NullPointerException if the module
 * returns null.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.SimulateAdjustLimitUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesSimulateAdjustLimitUseCaseFactory implements Factory<SimulateAdjustLimitUseCase> {
  private final PixKeyModule.PixProvidingModule module;

  /**
   * Queried on every get, so the repository instance follows the graph's own scoping for it.
   */
  private final Provider<PixKeyRepository> repositoryProvider;

  public PixKeyModule_PixProvidingModule_ProvidesSimulateAdjustLimitUseCaseFactory(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns whatever the module builds on this call.
   */
  @Override
  public SimulateAdjustLimitUseCase get() {
    return providesSimulateAdjustLimitUseCase(module, repositoryProvider.get());
  }

  /**
   * Keeps the module and provider; nothing is built until get.
   */
  public static PixKeyModule_PixProvidingModule_ProvidesSimulateAdjustLimitUseCaseFactory create(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesSimulateAdjustLimitUseCaseFactory(module, repositoryProvider);
  }

  public static SimulateAdjustLimitUseCase providesSimulateAdjustLimitUseCase(PixKeyModule.PixProvidingModule instance, PixKeyRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSimulateAdjustLimitUseCase(repository));
  }
}
