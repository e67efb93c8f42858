/*
 * Supplies CreateSourceHolderUseCase using only RechargeModule.ProvidingModule: get() forwards the
 * stored module to provideCreateSourceHolderUseCase, which calls the module's no-argument method
 * and checks the result.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory implements Factory<CreateSourceHolderUseCase> {
  private RechargeModule.ProvidingModule module;

  public RechargeModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory(
      RechargeModule.ProvidingModule module) {
    this.module = module;
  }

  public static RechargeModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory create(
      RechargeModule.ProvidingModule module) {
    return new RechargeModule_ProvidingModule_ProvidesCreateSourceHolderUseCaseFactory(module);
  }

  @Override
  public CreateSourceHolderUseCase get() {
    // No caching happens in this factory; every request reaches the module's method afresh.
    return provideCreateSourceHolderUseCase(module);
  }

  public static CreateSourceHolderUseCase provideCreateSourceHolderUseCase(RechargeModule.ProvidingModule instance) {
    // checkNotNull throws NullPointerException if the module yields null, instead of returning it.
    return Preconditions.checkNotNull(instance.provideCreateSourceHolderUseCase());
  }
}
