/*
 * Supplies FetchCurrentRechargeLimitsUseCase to Dagger. Each get pulls a RechargeInfoRepository
 * from its provider and passes it to
 * CellphoneModule.ProvidingModule.provideFetchCurrentRechargeLimitsUseCase, returning the result
 * only if it is non-null. No instance is kept, so the limits use case is built again on every
 * request unless scoping elsewhere shares it.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchCurrentRechargeLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory implements Factory<FetchCurrentRechargeLimitsUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * Deferred lookup: the repository is requested only when get runs, and again on each later call.
   */
  private final Provider<RechargeInfoRepository> repositoryProvider;

  @Override
  public FetchCurrentRechargeLimitsUseCase get() {
    return provideFetchCurrentRechargeLimitsUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Delegates to the static method with the stored module and a freshly fetched repository.
   */
  public FetchCurrentRechargeLimitsUseCase provideFetchCurrentRechargeLimitsUseCase() {
    return provideFetchCurrentRechargeLimitsUseCase(module, repositoryProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Callable with any module and repository, and throws NullPointerException when the module
   * returns null.
   */
  public static FetchCurrentRechargeLimitsUseCase provideFetchCurrentRechargeLimitsUseCase(
      CellphoneModule.ProvidingModule instance, RechargeInfoRepository repository) {
    return Preconditions.checkNotNull(instance.provideFetchCurrentRechargeLimitsUseCase(repository));
  }
}
