/*
 * Builds ClearSavedContactUseCase for injection: get() reads a RechargeInfoRepository from the
 * stored provider and hands it, with the module, to the static provideClearSavedContactUseCase,
 * which delegates to the module's own provider method.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesClearSavedContacUseCaseFactory implements Factory<ClearSavedContactUseCase> {
  private final RechargeModule.ProvidingModule module;

  private final Provider<RechargeInfoRepository> repositoryProvider;

  public RechargeModule_ProvidingModule_ProvidesClearSavedContacUseCaseFactory(RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearSavedContactUseCase get() {
    // No instance is cached here; each call makes the module build a new use case around whatever
    // repository the provider returns.
    return provideClearSavedContactUseCase(module, repositoryProvider.get());
  }

  public static RechargeModule_ProvidingModule_ProvidesClearSavedContacUseCaseFactory create(RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new RechargeModule_ProvidingModule_ProvidesClearSavedContacUseCaseFactory(module, repositoryProvider);
  }

  public static ClearSavedContactUseCase provideClearSavedContactUseCase(RechargeModule.ProvidingModule instance, RechargeInfoRepository repository) {
    // Throws NullPointerException when the module method returns null, so a null use case never
    // reaches the caller.
    return Preconditions.checkNotNull(instance.provideClearSavedContactUseCase(repository));
  }
}
