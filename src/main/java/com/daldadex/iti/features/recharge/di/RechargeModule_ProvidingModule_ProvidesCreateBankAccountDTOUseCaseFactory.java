/*
 * Provides CreateBankAccountDTOUseCase from RechargeModule.ProvidingModule with no other
 * dependencies: get() passes the stored module to the static provide method, which calls the
 * module's no-argument provider method.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory implements Factory<CreateBankAccountDTOUseCase> {
  private RechargeModule.ProvidingModule module;

  public RechargeModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory(
      RechargeModule.ProvidingModule module) {
    this.module = module;
  }

  public static RechargeModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory create(
      RechargeModule.ProvidingModule module) {
    return new RechargeModule_ProvidingModule_ProvidesCreateBankAccountDTOUseCaseFactory(module);
  }

  @Override
  public CreateBankAccountDTOUseCase get() {
    // Each call asks the module again, so any reuse of one use case depends on the module method
    // itself.
    return provideCreateBankAccountDTOUseCase(module);
  }

  public static CreateBankAccountDTOUseCase provideCreateBankAccountDTOUseCase(RechargeModule.ProvidingModule instance) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNull(instance.provideCreateBankAccountDTOUseCase());
  }
}
