/*
 * Provides DigitalWithdrawalLimitsUseCase by resolving a LimitsRepository from its provider,
 * passing it to the module's provideDigitalWithdrawalLimitsUseCase and null-checking the result.
 * The repository is resolved on every get, so whether use cases share one repository depends on
 * that provider's scope.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.data.limits.LimitsRepository;
import com.daldadex.iti.domain.limits.usecases.DigitalWithdrawalLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsModule_ProvidesDigitalWithdrawalLimitsUseCaseFactory implements Factory<DigitalWithdrawalLimitsUseCase> {
  private final LimitsModule module;

  private final Provider<LimitsRepository> repositoryProvider;

  public LimitsModule_ProvidesDigitalWithdrawalLimitsUseCaseFactory(LimitsModule module,
      Provider<LimitsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DigitalWithdrawalLimitsUseCase get() {
    return provideDigitalWithdrawalLimitsUseCase();
  }

  public DigitalWithdrawalLimitsUseCase provideDigitalWithdrawalLimitsUseCase() {
    // The repository is resolved before the static call, so a failure in that provider surfaces
    // here, before the module is called.
    return provideDigitalWithdrawalLimitsUseCase(module, repositoryProvider.get());
  }

  public static LimitsModule_ProvidesDigitalWithdrawalLimitsUseCaseFactory create(
      LimitsModule module, Provider<LimitsRepository> repositoryProvider) {
    return new LimitsModule_ProvidesDigitalWithdrawalLimitsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Takes an already resolved repository, so it can be called without any provider.
   */
  public static DigitalWithdrawalLimitsUseCase provideDigitalWithdrawalLimitsUseCase(
      LimitsModule module, LimitsRepository repository) {
    return Preconditions.checkNotNull(module.provideDigitalWithdrawalLimitsUseCase(repository));
  }
}
