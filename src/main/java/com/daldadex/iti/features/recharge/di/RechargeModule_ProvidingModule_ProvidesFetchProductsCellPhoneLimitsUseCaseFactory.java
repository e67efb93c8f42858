/*
 * Provides FetchProductsCellPhoneLimitsUseCase by combining a FetchProductsUseCase and a
 * FetchProductsLimitsUseCase through RechargeModule.ProvidingModule. Both inner use cases come
 * from providers held by this factory. get() resolves them and passes them, with the module, to
 * the static provide method, which rejects a null result.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.usecases.FetchProductsCellPhoneLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesFetchProductsCellPhoneLimitsUseCaseFactory implements Factory<FetchProductsCellPhoneLimitsUseCase> {
  private final RechargeModule.ProvidingModule module;

  /**
   * Source of the product-fetching use case, handed to the module as its first use-case argument.
   */
  private final Provider<FetchProductsUseCase> fetchProductsProvider;

  /**
   * Source of the limits use case, handed over second.
   */
  private final Provider<FetchProductsLimitsUseCase> fetchProductsLimitsProvider;

  public RechargeModule_ProvidingModule_ProvidesFetchProductsCellPhoneLimitsUseCaseFactory(
      RechargeModule.ProvidingModule module, Provider<FetchProductsUseCase> fetchProductsProvider,
      Provider<FetchProductsLimitsUseCase> fetchProductsLimitsProvider) {
    this.module = module;
    this.fetchProductsProvider = fetchProductsProvider;
    this.fetchProductsLimitsProvider = fetchProductsLimitsProvider;
  }

  @Override
  public FetchProductsCellPhoneLimitsUseCase get() {
    // Java evaluates arguments left to right, so the products provider is resolved before the
    // limits provider on every call, and any side effects of those providers run in that order.
    return provideFetchProductsCellPhoneLimitsUseCase(
        module, fetchProductsProvider.get(), fetchProductsLimitsProvider.get());
  }

  public static RechargeModule_ProvidingModule_ProvidesFetchProductsCellPhoneLimitsUseCaseFactory create(
      RechargeModule.ProvidingModule module, Provider<FetchProductsUseCase> fetchProductsProvider,
      Provider<FetchProductsLimitsUseCase> fetchProductsLimitsProvider) {
    return new RechargeModule_ProvidingModule_ProvidesFetchProductsCellPhoneLimitsUseCaseFactory(
        module, fetchProductsProvider, fetchProductsLimitsProvider);
  }

  public static FetchProductsCellPhoneLimitsUseCase provideFetchProductsCellPhoneLimitsUseCase(
      RechargeModule.ProvidingModule instance,
      FetchProductsUseCase fetchProductsUseCase,
      FetchProductsLimitsUseCase fetchProductsLimitsUseCase) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideFetchProductsCellPhoneLimitsUseCase(fetchProductsUseCase, fetchProductsLimitsUseCase));
  }
}
