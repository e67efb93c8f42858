/*
 * Supplies SaveCurrentRechargeLimitsUseCase for injection. RechargeModule.ProvidingModule builds
 * it around a RechargeInfoRepository that get() pulls from the stored provider, and the static
 * provide method checks the module's result.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.SaveCurrentRechargeLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory implements Factory<SaveCurrentRechargeLimitsUseCase> {
  private final RechargeModule.ProvidingModule module;

  private final Provider<RechargeInfoRepository> repositoryProvider;

  public RechargeModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory(RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveCurrentRechargeLimitsUseCase get() {
    // Both the repository lookup and the module call happen on each invocation; nothing is held
    // between calls beyond the module and provider.
    return provideSaveCurrentRechargeLimitsUseCase(module, repositoryProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the module and repository provider in the
   * same order.
   */
  public static RechargeModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory create(RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new RechargeModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory(module, repositoryProvider);
  }

  public static SaveCurrentRechargeLimitsUseCase provideSaveCurrentRechargeLimitsUseCase(RechargeModule.ProvidingModule instance, RechargeInfoRepository repository) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNull(instance.provideSaveCurrentRechargeLimitsUseCase(repository));
  }
}
