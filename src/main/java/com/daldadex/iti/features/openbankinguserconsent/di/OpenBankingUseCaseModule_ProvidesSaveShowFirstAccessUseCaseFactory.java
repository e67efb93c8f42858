/*
 * Supplies SaveShowFirstAccessUseCase to Dagger by calling
 * OpenBankingUseCaseModule.providesSaveShowFirstAccessUseCase() on every get(). The value passes a
 * null check before it is returned. Creation of the factory via create() does not touch the
 * module, so module work is deferred until the first request.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSaveShowFirstAccessUseCaseFactory implements Factory<SaveShowFirstAccessUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSaveShowFirstAccessUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SaveShowFirstAccessUseCase get() {
    return provideUseCase();
  }

  public SaveShowFirstAccessUseCase provideUseCase() {
    // Shares the static method below so the instance and static paths apply the same null rule.
    return provideSaveShowFirstAccessUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSaveShowFirstAccessUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSaveShowFirstAccessUseCaseFactory(module);
  }

  public static SaveShowFirstAccessUseCase provideSaveShowFirstAccessUseCase(
      OpenBankingUseCaseModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSaveShowFirstAccessUseCase());
  }
}
