/*
 * Supplies PrepaidFetchDetailUseCase to the dependency graph by delegating to
 * PrepaidModule.ProvidingModule. The factory stores the module and a repository provider, set up
 * through either the constructor or create. Each get() pulls a repository from that provider and
 * hands both to the static provideFetchDetailUseCase. The module method therefore runs once per
 * get(), and a null result raises an exception instead of being injected.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidFetchDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvideFetchDetailUseCaseFactory implements Factory<PrepaidFetchDetailUseCase> {
  private PrepaidModule.ProvidingModule module;

  private Provider<PrepaidRepository> repositoryProvider;

  public PrepaidModule_ProvidingModule_ProvideFetchDetailUseCaseFactory(PrepaidModule.ProvidingModule module,
      Provider<PrepaidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Equivalent to the constructor; it builds a new factory on every call.
   */
  public static PrepaidModule_ProvidingModule_ProvideFetchDetailUseCaseFactory create(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider) {
    return new PrepaidModule_ProvidingModule_ProvideFetchDetailUseCaseFactory(module, repositoryProvider);
  }

  @Override
  public PrepaidFetchDetailUseCase get() {
    // The repository is fetched only when a use case is requested, not when the factory is built.
    return provideFetchDetailUseCase(module, repositoryProvider.get());
  }

  /**
   * Builds the use case from a repository already in hand. The module's result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static PrepaidFetchDetailUseCase provideFetchDetailUseCase(PrepaidModule.ProvidingModule instance,
      PrepaidRepository repository) {
    return Preconditions.checkNotNull(instance.provideFetchDetailUseCase(repository));
  }
}
