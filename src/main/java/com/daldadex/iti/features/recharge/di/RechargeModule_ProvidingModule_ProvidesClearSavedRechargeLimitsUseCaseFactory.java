/*
 * Supplies ClearSavedRechargeLimitsUseCase by asking RechargeModule.ProvidingModule to wrap a
 * RechargeInfoRepository. The module and repository provider are fixed at construction; get()
 * resolves the repository and goes through the static provide method.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedRechargeLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesClearSavedRechargeLimitsUseCaseFactory implements Factory<ClearSavedRechargeLimitsUseCase> {
  private final RechargeModule.ProvidingModule module;

  private final Provider<RechargeInfoRepository> repositoryProvider;

  public RechargeModule_ProvidingModule_ProvidesClearSavedRechargeLimitsUseCaseFactory(
      RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearSavedRechargeLimitsUseCase get() {
    // The repository is resolved inside get() rather than in the constructor, which defers it
    // until a use case is first requested and repeats it for every request.
    return provideClearSavedRechargeLimitsUseCase(module, repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same module and repository provider.
   */
  public static RechargeModule_ProvidingModule_ProvidesClearSavedRechargeLimitsUseCaseFactory create(
      RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new RechargeModule_ProvidingModule_ProvidesClearSavedRechargeLimitsUseCaseFactory(
        module, repositoryProvider);
  }

  public static ClearSavedRechargeLimitsUseCase provideClearSavedRechargeLimitsUseCase(
      RechargeModule.ProvidingModule instance, RechargeInfoRepository repository) {
    // checkNotNull turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideClearSavedRechargeLimitsUseCase(repository));
  }
}
