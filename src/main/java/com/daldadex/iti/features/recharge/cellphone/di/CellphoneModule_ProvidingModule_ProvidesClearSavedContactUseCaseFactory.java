/*
 * Supplies ClearSavedContactUseCase to Dagger. On each get the factory pulls a
 * RechargeInfoRepository from its provider and passes it to
 * CellphoneModule.ProvidingModule.provideClearSavedContactUseCase, so the use case is built around
 * whatever repository that provider yields at call time. Nothing is cached in this factory.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory implements Factory<ClearSavedContactUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * Held as a Provider, not a repository, so the repository is resolved only when get runs, once
   * per call, and not when the factory is built.
   */
  private final Provider<RechargeInfoRepository> repositoryProvider;

  @Override
  public ClearSavedContactUseCase get() {
    return provideClearSavedContactUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public ClearSavedContactUseCase provideClearSavedContactUseCase() {
    return provideClearSavedContactUseCase(module, repositoryProvider.get());
  }

  /**
   * Same result as the constructor; it exists so wiring code can create the factory through a
   * static method.
   */
  public static CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Lets a caller that already holds the module and a repository get the checked use case without
   * building a factory, and throws NullPointerException if the module returns null.
   */
  public static ClearSavedContactUseCase provideClearSavedContactUseCase(CellphoneModule.ProvidingModule instance,
      RechargeInfoRepository repository) {
    return Preconditions.checkNotNull(instance.provideClearSavedContactUseCase(repository));
  }
}
