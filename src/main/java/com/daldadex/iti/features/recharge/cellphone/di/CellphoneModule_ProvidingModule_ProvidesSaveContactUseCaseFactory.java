/*
 * Supplies SaveContactUseCase instances. get() resolves a RechargeInfoRepository, passes it to the
 * module's createSaveContactUseCase and returns the result after a null check. Its structure
 * mirrors the cellphone-number factory, taking the same repository type, and it caches nothing
 * between calls.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.SaveContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory implements Factory<SaveContactUseCase> {
  private final CellphoneModule.ProvidingModule module;

  private final Provider<RechargeInfoRepository> rechargeInfoRepositoryProvider;

  @Override
  public SaveContactUseCase get() {
    return provideSaveContactUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory(CellphoneModule.ProvidingModule module,
        Provider<RechargeInfoRepository> rechargeInfoRepositoryProvider) {
    this.module = module;
    this.rechargeInfoRepositoryProvider = rechargeInfoRepositoryProvider;
  }

  public SaveContactUseCase provideSaveContactUseCase() {
    // The repository provider is queried on every call, so any reuse of one repository across
    // calls comes from how that provider is scoped.
    return proxyProvideSaveContactUseCase(module, rechargeInfoRepositoryProvider.get());
  }

  public static  CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory create(CellphoneModule.ProvidingModule module,
        Provider<RechargeInfoRepository> rechargeInfoRepositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory(module, rechargeInfoRepositoryProvider);
  }

  public static SaveContactUseCase proxyProvideSaveContactUseCase(CellphoneModule.ProvidingModule module, RechargeInfoRepository rechargeInfoRepository) {
    // checkNotNull throws NullPointerException if the module yields null.
    return Preconditions.checkNotNull(module.createSaveContactUseCase(rechargeInfoRepository));
  }
}
