/*
 * Supplies FetchRechargeProductsWithLimitsUseCase, which RechargeModule.ProvidingModule builds
 * from a FetchProductsUseCase and a FetchRechargeLimitsUseCase. The factory stores the module and
 * two providers. get() resolves both use cases and hands them to the static provide method, whose
 * null check guards the result. The limits use case is the type produced by the
 * FetchRechargeLimitsUseCase factory in this package.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.limits.usecases.FetchRechargeLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchRechargeProductsWithLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesFetchProductsWithLimitsUseCaseFactory implements Factory<FetchRechargeProductsWithLimitsUseCase> {
  private RechargeModule.ProvidingModule module;

  private Provider<FetchProductsUseCase> fetchProductsProvider;

  /**
   * Supplies the limits use case that the module receives as its second argument.
   */
  private Provider<FetchRechargeLimitsUseCase> fetchRechargeLimitsProvider;

  public RechargeModule_ProvidingModule_ProvidesFetchProductsWithLimitsUseCaseFactory(
      RechargeModule.ProvidingModule module,
      Provider<FetchProductsUseCase> fetchProductsProvider,
      Provider<FetchRechargeLimitsUseCase> fetchRechargeLimitsProvider) {
    this.module = module;
    this.fetchProductsProvider = fetchProductsProvider;
    this.fetchRechargeLimitsProvider = fetchRechargeLimitsProvider;
  }

  public static RechargeModule_ProvidingModule_ProvidesFetchProductsWithLimitsUseCaseFactory create(
      RechargeModule.ProvidingModule module,
      Provider<FetchProductsUseCase> fetchProductsProvider,
      Provider<FetchRechargeLimitsUseCase> fetchRechargeLimitsProvider) {
    return new RechargeModule_ProvidingModule_ProvidesFetchProductsWithLimitsUseCaseFactory(module, fetchProductsProvider, fetchRechargeLimitsProvider);
  }

  @Override
  public FetchRechargeProductsWithLimitsUseCase get() {
    // Arguments are evaluated left to right, so products are resolved before limits on each call,
    // and each call gets whatever those providers return at that moment.
    return provideFetchRechargeProductsWithLimitsUseCase(module, fetchProductsProvider.get(), fetchRechargeLimitsProvider.get());
  }

  public static FetchRechargeProductsWithLimitsUseCase provideFetchRechargeProductsWithLimitsUseCase(
      RechargeModule.ProvidingModule instance,
      FetchProductsUseCase fetchProductsUseCase,
      FetchRechargeLimitsUseCase fetchRechargeLimitsUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideFetchRechargeProductsWithLimitsUseCase(fetchProductsUseCase, fetchRechargeLimitsUseCase));
  }
}
