/*
 * Supplies CreateSourceHolderUseCase to Dagger by calling
 * CellphoneModule.ProvidingModule.provideCreateSourceHolderUseCase with no arguments. A get runs
 * the instance method, then the static method, so the module method runs once for each request and
 * any single-instance behavior has to come from scoping elsewhere.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CellphoneModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory implements Factory<CreateSourceHolderUseCase> {
  /**
   * The module the provide calls go to.
   */
  private CellphoneModule.ProvidingModule module;

  public CellphoneModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory(
      CellphoneModule.ProvidingModule module) {
    this.module = module;
  }

  public static CellphoneModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory create(
      CellphoneModule.ProvidingModule module) {
    return new CellphoneModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory(module);
  }

  @Override
  public CreateSourceHolderUseCase get() {
    return provideCreateSourceHolderUseCase();
  }

  public CreateSourceHolderUseCase provideCreateSourceHolderUseCase() {
    return provideCreateSourceHolderUseCase(module);
  }

  /**
   * Guards the module's result with checkNotNull, so null raises NullPointerException.
   */
  public static CreateSourceHolderUseCase provideCreateSourceHolderUseCase(
      CellphoneModule.ProvidingModule instance) {
    return Preconditions.checkNotNull(instance.provideCreateSourceHolderUseCase());
  }
}
