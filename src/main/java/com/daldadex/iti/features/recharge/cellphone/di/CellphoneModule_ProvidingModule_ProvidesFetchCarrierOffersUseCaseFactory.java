/*
 * Supplies FetchCarrierOffersUseCase to Dagger. Each get pulls a RechargeRepository from its
 * provider and passes it to CellphoneModule.ProvidingModule.provideFetchCarrierOffersUseCase. The
 * factory keeps only the module and the provider, so the use case is rebuilt per request around
 * whatever repository the provider returns then.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchCarrierOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory implements Factory<FetchCarrierOffersUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * A Provider instead of a repository, so lookup waits until get and repeats on every call.
   */
  private final Provider<RechargeRepository> repositoryProvider;

  @Override
  public FetchCarrierOffersUseCase get() {
    return provideFetchCarrierOffersUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public FetchCarrierOffersUseCase provideFetchCarrierOffersUseCase() {
    return provideFetchCarrierOffersUseCase(module, repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Callable directly with a module and repository. A null from the module becomes a
   * NullPointerException rather than an injected null.
   */
  public static FetchCarrierOffersUseCase provideFetchCarrierOffersUseCase(CellphoneModule.ProvidingModule instance,
      RechargeRepository repository) {
    return Preconditions.checkNotNull(instance.provideFetchCarrierOffersUseCase(repository));
  }
}
