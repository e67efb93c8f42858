/*
 * Provides FetchLimitsUseCase by resolving a LimitsRepository and a
 * GetClientDataAndCreateSourceHolderUseCase from their providers and passing both to the module's
 * provideFetchLimitsUseCase. get routes through the instance method, which resolves the two
 * dependencies in argument order, to the static overload, which rejects a null result via
 * Preconditions.checkNotNull.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.data.limits.LimitsRepository;
import com.daldadex.iti.domain.limits.usecases.FetchLimitsUseCase;
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsModule_ProvidesFetchLimitsUseCaseFactory implements Factory<FetchLimitsUseCase> {
  private final LimitsModule module;

  private final Provider<LimitsRepository> repositoryProvider;

  private final Provider<GetClientDataAndCreateSourceHolderUseCase> useCaseProvider;

  public LimitsModule_ProvidesFetchLimitsUseCaseFactory(LimitsModule module,
      Provider<LimitsRepository> repositoryProvider,
      Provider<GetClientDataAndCreateSourceHolderUseCase> useCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FetchLimitsUseCase get() {
    return provideFetchLimitsUseCase();
  }

  public FetchLimitsUseCase provideFetchLimitsUseCase() {
    // Both providers are queried on every get and nothing is cached here, so instance reuse
    // depends on the providers' scope.
    return provideFetchLimitsUseCase(module, repositoryProvider.get(), useCaseProvider.get());
  }

  public static LimitsModule_ProvidesFetchLimitsUseCaseFactory create(LimitsModule module,
      Provider<LimitsRepository> repositoryProvider,
      Provider<GetClientDataAndCreateSourceHolderUseCase> useCaseProvider) {
    return new LimitsModule_ProvidesFetchLimitsUseCaseFactory(module, repositoryProvider, useCaseProvider);
  }

  /**
   * Accepts resolved dependencies directly and throws NullPointerException if the module returns
   * null.
   */
  public static FetchLimitsUseCase provideFetchLimitsUseCase(LimitsModule module,
      LimitsRepository repository, GetClientDataAndCreateSourceHolderUseCase useCase) {
    return Preconditions.checkNotNull(module.provideFetchLimitsUseCase(repository, useCase));
  }
}
