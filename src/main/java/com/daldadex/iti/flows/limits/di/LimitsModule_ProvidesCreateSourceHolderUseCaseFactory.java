/*
 * Provides CreateSourceHolderUseCase by calling the LimitsModule's
 * provideCreateSourceHolderUseCase and rejecting null. get, the instance method and the static
 * overload form one chain of calls.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsModule_ProvidesCreateSourceHolderUseCaseFactory implements Factory<CreateSourceHolderUseCase> {
  private final LimitsModule module;

  public LimitsModule_ProvidesCreateSourceHolderUseCaseFactory(LimitsModule module) {
    this.module = module;
  }

  @Override
  public CreateSourceHolderUseCase get() {
    return provideCreateSourceHolderUseCase();
  }

  public CreateSourceHolderUseCase provideCreateSourceHolderUseCase() {
    return provideCreateSourceHolderUseCase(module);
  }

  public static LimitsModule_ProvidesCreateSourceHolderUseCaseFactory create(LimitsModule module) {
    return new LimitsModule_ProvidesCreateSourceHolderUseCaseFactory(module);
  }

  public static CreateSourceHolderUseCase provideCreateSourceHolderUseCase(LimitsModule module) {
    // The module is asked afresh on each get; any reuse of one instance comes from the module, not
    // from this factory.
    return Preconditions.checkNotNull(module.provideCreateSourceHolderUseCase());
  }
}
