/*
 * Provides FetchProductsUseCase by asking RechargeModule.ProvidingModule to wrap a
 * RechargeRepository resolved in get(). This type is an input to both the
 * FetchProductsCellPhoneLimitsUseCase and FetchRechargeProductsWithLimitsUseCase factories in this
 * package.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory implements Factory<FetchProductsUseCase> {
  private final RechargeModule.ProvidingModule module;

  private final Provider<RechargeRepository> repositoryProvider;

  public RechargeModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory(RechargeModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchProductsUseCase get() {
    // Each request resolves the repository and asks the module again for a use case.
    return provideFetchProductsUseCase(module, repositoryProvider.get());
  }

  public static RechargeModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory create(RechargeModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    return new RechargeModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory(module, repositoryProvider);
  }

  public static FetchProductsUseCase provideFetchProductsUseCase(RechargeModule.ProvidingModule instance, RechargeRepository repository) {
    // checkNotNull throws NullPointerException on a null module result rather than injecting it.
    return Preconditions.checkNotNull(instance.provideFetchProductsUseCase(repository));
  }
}
