/*
 * Provides CreateBankAccountDTOUseCase from the LimitsModule's provideCreateBankAccountDTOUseCase
 * and takes no other dependencies. get delegates through the instance method to the static
 * overload, which null-checks the module's result with Preconditions.checkNotNull.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsModule_ProvidesCreateBankAccountDTOUseCaseFactory implements Factory<CreateBankAccountDTOUseCase> {
  private final LimitsModule module;

  public LimitsModule_ProvidesCreateBankAccountDTOUseCaseFactory(LimitsModule module) {
    this.module = module;
  }

  @Override
  public CreateBankAccountDTOUseCase get() {
    return provideCreateBankAccountDTOUseCase();
  }

  public CreateBankAccountDTOUseCase provideCreateBankAccountDTOUseCase() {
    return provideCreateBankAccountDTOUseCase(module);
  }

  public static LimitsModule_ProvidesCreateBankAccountDTOUseCaseFactory create(LimitsModule module) {
    return new LimitsModule_ProvidesCreateBankAccountDTOUseCaseFactory(module);
  }

  public static CreateBankAccountDTOUseCase provideCreateBankAccountDTOUseCase(
      LimitsModule module) {
    // A null use case from the module throws NullPointerException at provision. The module is
    // asked on every get, so no instance is cached here.
    return Preconditions.checkNotNull(module.provideCreateBankAccountDTOUseCase());
  }
}
