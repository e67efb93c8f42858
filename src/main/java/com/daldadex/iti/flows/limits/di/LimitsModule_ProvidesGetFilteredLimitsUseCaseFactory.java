/*
 * Supplies a GetFilteredLimitsUseCase that LimitsModule.provideGetFilteredLimitsUseCase wraps
 * around a FetchLimitsUseCase. get() resolves the fetch use case afresh on each call and delegates
 * to the static provideUseCase. create() and the constructor are interchangeable ways to build the
 * factory.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.domain.limits.usecases.FetchLimitsUseCase;
import com.daldadex.iti.domain.limits.usecases.GetFilteredLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsModule_ProvidesGetFilteredLimitsUseCaseFactory implements Factory<GetFilteredLimitsUseCase> {
  private final LimitsModule module;

  private final Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider;

  public LimitsModule_ProvidesGetFilteredLimitsUseCaseFactory(LimitsModule module,
      Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider) {
    this.module = module;
    this.fetchLimitsUseCaseProvider = fetchLimitsUseCaseProvider;
  }

  @Override
  public GetFilteredLimitsUseCase get() {
    // The fetch use case is requested before the module is called, so a failure inside that
    // provider surfaces here before any filtering use case is built.
    return provideUseCase(module, fetchLimitsUseCaseProvider.get());
  }

  public static LimitsModule_ProvidesGetFilteredLimitsUseCaseFactory create(LimitsModule module,
      Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider) {
    return new LimitsModule_ProvidesGetFilteredLimitsUseCaseFactory(module, fetchLimitsUseCaseProvider);
  }

  public static GetFilteredLimitsUseCase provideUseCase(LimitsModule module,
      FetchLimitsUseCase fluc) {
    // A null module result throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideGetFilteredLimitsUseCase(fluc));
  }
}
