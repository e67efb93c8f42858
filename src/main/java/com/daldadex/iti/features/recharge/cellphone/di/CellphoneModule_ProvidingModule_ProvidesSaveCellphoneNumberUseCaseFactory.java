/*
 * Supplies SaveCellphoneNumberUseCase instances backed by a RechargeInfoRepository. get() resolves
 * the repository, hands it to the module's createSaveCellphoneNumberUseCase and rejects a null
 * result. Both fields are final and set once by the constructor or create, and each get() repeats
 * the resolution and the module call.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory implements Factory<SaveCellphoneNumberUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * SaveContactUseCase in this package takes the same repository type; if the provider returns one
   * instance, both use cases work on it.
   */
  private final Provider<RechargeInfoRepository> rechargeInfoRepositoryProvider;

  @Override
  public SaveCellphoneNumberUseCase get() {
    return provideSaveCellphoneNumberUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory(CellphoneModule.ProvidingModule module,
        Provider<RechargeInfoRepository> rechargeInfoRepositoryProvider) {
    this.module = module;
    this.rechargeInfoRepositoryProvider = rechargeInfoRepositoryProvider;
  }

  public SaveCellphoneNumberUseCase provideSaveCellphoneNumberUseCase() {
    // The repository is resolved before the module runs, so a provider exception leaves the module
    // uncalled.
    return proxyProvideSaveCellphoneNumberUseCase(module, rechargeInfoRepositoryProvider.get());
  }

  public static  CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory create(CellphoneModule.ProvidingModule module,
        Provider<RechargeInfoRepository> rechargeInfoRepositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory(module, rechargeInfoRepositoryProvider);
  }

  public static SaveCellphoneNumberUseCase proxyProvideSaveCellphoneNumberUseCase(CellphoneModule.ProvidingModule module,
      RechargeInfoRepository rechargeInfoRepository) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.createSaveCellphoneNumberUseCase(rechargeInfoRepository));
  }
}
