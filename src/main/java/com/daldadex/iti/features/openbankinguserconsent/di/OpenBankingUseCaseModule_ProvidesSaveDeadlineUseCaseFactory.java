/*
 * Supplies SaveDeadlineUseCase to Dagger by handing each request to OpenBankingUseCaseModule.
 * get() goes through provideUseCase() into the static provideSaveDeadlineUseCase, which calls the
 * module's provider method and rejects a null result. Nothing is cached here, so every get() calls
 * the module again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSaveDeadlineUseCaseFactory implements Factory<SaveDeadlineUseCase> {
  /**
   * Module whose providesSaveDeadlineUseCase() builds each value; it is fixed at construction and
   * shared by all get() calls.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSaveDeadlineUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SaveDeadlineUseCase get() {
    return provideUseCase();
  }

  public SaveDeadlineUseCase provideUseCase() {
    return provideSaveDeadlineUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSaveDeadlineUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSaveDeadlineUseCaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, and
   * otherwise returns the value unchanged.
   */
  public static SaveDeadlineUseCase provideSaveDeadlineUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSaveDeadlineUseCase());
  }
}
