/*
 * Provides IncreaseLimitUseCase: get asks its provider for a PixKeyRepository and calls
 * providesIncreaseLimitUseCase with it and the held PixProvidingModule; that static method runs
 * the module's method of the same name and throws NullPointerException if it returns null.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.IncreaseLimitUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesIncreaseLimitUseCaseFactory implements Factory<IncreaseLimitUseCase> {
  private final PixKeyModule.PixProvidingModule module;

  private final Provider<PixKeyRepository> repositoryProvider;

  public PixKeyModule_PixProvidingModule_ProvidesIncreaseLimitUseCaseFactory(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call runs the module method again; sharing one instance relies on scoping outside this
   * class.
   */
  @Override
  public IncreaseLimitUseCase get() {
    return providesIncreaseLimitUseCase(module, repositoryProvider.get());
  }

  /**
   * Stores both arguments; no repository is fetched yet.
   */
  public static PixKeyModule_PixProvidingModule_ProvidesIncreaseLimitUseCaseFactory create(PixKeyModule.PixProvidingModule module, Provider<PixKeyRepository> repositoryProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesIncreaseLimitUseCaseFactory(module, repositoryProvider);
  }

  public static IncreaseLimitUseCase providesIncreaseLimitUseCase(PixKeyModule.PixProvidingModule instance, PixKeyRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesIncreaseLimitUseCase(repository));
  }
}
