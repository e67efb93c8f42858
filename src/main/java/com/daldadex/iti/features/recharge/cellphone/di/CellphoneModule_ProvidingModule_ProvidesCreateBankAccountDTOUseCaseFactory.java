/*
 * Supplies CreateBankAccountDTOUseCase to Dagger by calling
 * CellphoneModule.ProvidingModule.provideCreateBankAccountDTOUseCase, which takes no dependencies.
 * Each get reaches the module method again through the instance method and then the static method,
 * and this factory caches nothing.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CellphoneModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory implements Factory<CreateBankAccountDTOUseCase> {
  /**
   * The module whose provide method runs on each get.
   */
  private CellphoneModule.ProvidingModule module;

  public CellphoneModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory(
      CellphoneModule.ProvidingModule module) {
    this.module = module;
  }

  public static CellphoneModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory create(
      CellphoneModule.ProvidingModule module) {
    return new CellphoneModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory(module);
  }

  @Override
  public CreateBankAccountDTOUseCase get() {
    return provideCreateBankAccountDTOUseCase();
  }

  public CreateBankAccountDTOUseCase provideCreateBankAccountDTOUseCase() {
    return provideCreateBankAccountDTOUseCase(module);
  }

  /**
   * Usable without a factory instance. A null returned by the module becomes a
   * NullPointerException here.
   */
  public static CreateBankAccountDTOUseCase provideCreateBankAccountDTOUseCase(
      CellphoneModule.ProvidingModule instance) {
    return Preconditions.checkNotNull(instance.provideCreateBankAccountDTOUseCase());
  }
}
