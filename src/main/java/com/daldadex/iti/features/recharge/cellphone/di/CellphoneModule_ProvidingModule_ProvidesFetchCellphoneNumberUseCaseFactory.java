/*
 * Supplies FetchCellphoneNumberUseCase to Dagger. On every get it takes a RechargeInfoRepository
 * from its provider and gives it to
 * CellphoneModule.ProvidingModule.provideFetchCellphoneNumberUseCase. The factory holds no built
 * instance, so repeated gets repeat both the repository lookup and the module call.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchCellphoneNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory implements Factory<FetchCellphoneNumberUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * Same repository type as the clear-saved-contact and recharge-limit factories use, and it is
   * fetched here only when a use case is requested.
   */
  private final Provider<RechargeInfoRepository> repositoryProvider;

  @Override
  public FetchCellphoneNumberUseCase get() {
    return provideFetchCellphoneNumberUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is pulled first, and only then is the module called, so a failure in the
   * provider stops the module method from running.
   */
  public FetchCellphoneNumberUseCase provideFetchCellphoneNumberUseCase() {
    return provideFetchCellphoneNumberUseCase(module, repositoryProvider.get());
  }

  public static CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException if the module hands back null, so injection sites never see a null
   * use case.
   */
  public static FetchCellphoneNumberUseCase provideFetchCellphoneNumberUseCase(
      CellphoneModule.ProvidingModule instance, RechargeInfoRepository repository) {
    return Preconditions.checkNotNull(instance.provideFetchCellphoneNumberUseCase(repository));
  }
}
