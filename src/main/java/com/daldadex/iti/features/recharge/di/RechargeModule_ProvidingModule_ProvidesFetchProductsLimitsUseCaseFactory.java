/*
 * Supplies FetchProductsLimitsUseCase, built by RechargeModule.ProvidingModule from a
 * RechargeRepository. get() obtains the repository from its provider and forwards it, with the
 * module, to provideFetchProductsLimitsUseCase. The result is one of the two inputs that the
 * FetchProductsCellPhoneLimitsUseCase factory in this package combines.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesFetchProductsLimitsUseCaseFactory implements Factory<FetchProductsLimitsUseCase> {
  private final RechargeModule.ProvidingModule module;

  private final Provider<RechargeRepository> repositoryProvider;

  public RechargeModule_ProvidingModule_ProvidesFetchProductsLimitsUseCaseFactory(
      RechargeModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchProductsLimitsUseCase get() {
    // The repository is resolved on every call, so nothing is cached by this factory.
    return provideFetchProductsLimitsUseCase(module, repositoryProvider.get());
  }

  public static RechargeModule_ProvidingModule_ProvidesFetchProductsLimitsUseCaseFactory create(
      RechargeModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    return new RechargeModule_ProvidingModule_ProvidesFetchProductsLimitsUseCaseFactory(
        module, repositoryProvider);
  }

  public static FetchProductsLimitsUseCase provideFetchProductsLimitsUseCase(
      RechargeModule.ProvidingModule instance, RechargeRepository repository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFetchProductsLimitsUseCase(repository));
  }
}
