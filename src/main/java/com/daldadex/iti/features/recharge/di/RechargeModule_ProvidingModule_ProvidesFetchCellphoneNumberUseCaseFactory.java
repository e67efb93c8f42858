/*
 * Provides SaveCellphoneNumberUseCase, built by RechargeModule.ProvidingModule from a
 * RechargeInfoRepository. The constructor stores the module and the repository provider; get()
 * resolves the repository and routes both through the static provideSaveCellphoneNumberUseCase.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory implements Factory<SaveCellphoneNumberUseCase> {
  private RechargeModule.ProvidingModule module;

  private Provider<RechargeInfoRepository> repositoryProvider;

  public RechargeModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory(
      RechargeModule.ProvidingModule module,
      Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RechargeModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory create(
      RechargeModule.ProvidingModule module,
      Provider<RechargeInfoRepository> repositoryProvider) {
    return new RechargeModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory(module, repositoryProvider);
  }

  @Override
  public SaveCellphoneNumberUseCase get() {
    // The repository is taken from its provider on each call, so a new use case is built per
    // request unless the module hands back a shared one.
    return provideSaveCellphoneNumberUseCase(module, repositoryProvider.get());
  }

  public static SaveCellphoneNumberUseCase provideSaveCellphoneNumberUseCase(RechargeModule.ProvidingModule instance, RechargeInfoRepository repository) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSaveCellphoneNumberUseCase(repository));
  }
}
