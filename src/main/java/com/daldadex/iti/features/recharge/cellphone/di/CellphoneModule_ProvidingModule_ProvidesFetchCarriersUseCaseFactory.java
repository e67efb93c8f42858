/*
 * Supplies FetchCarriersUseCase to Dagger by pulling a RechargeRepository from its provider on
 * each get and handing it to CellphoneModule.ProvidingModule.provideFetchCarriersUseCase. The same
 * repository provider type feeds the carrier-offers factory, but each factory makes its own
 * provider calls.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchCarriersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory implements Factory<FetchCarriersUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * Read inside provideFetchCarriersUseCase, not in the constructor, so building the factory does
   * not build a repository.
   */
  private final Provider<RechargeRepository> repositoryProvider;

  @Override
  public FetchCarriersUseCase get() {
    return provideFetchCarriersUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * One get runs the repository provider, then the static method, then the module method, then the
   * null check.
   */
  public FetchCarriersUseCase provideFetchCarriersUseCase() {
    return provideFetchCarriersUseCase(module, repositoryProvider.get());
  }

  public static CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Rejects a null use case with NullPointerException before it can be injected.
   */
  public static FetchCarriersUseCase provideFetchCarriersUseCase(CellphoneModule.ProvidingModule instance,
      RechargeRepository repository) {
    return Preconditions.checkNotNull(instance.provideFetchCarriersUseCase(repository));
  }
}
