/*
 * Supplies SaveDraftListUseCase to Dagger by forwarding each get() to
 * OpenBankingUseCaseModule.providesSaveDraftListUseCase(). The result is checked for null before
 * it is returned. The factory holds no result, so repeated requests each call the module.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSaveDraftListUseCaseFactory implements Factory<SaveDraftListUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSaveDraftListUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SaveDraftListUseCase get() {
    return provideUseCase();
  }

  /**
   * Instance path that binds the stored module into the static method below, so both paths share
   * one null check.
   */
  public SaveDraftListUseCase provideUseCase() {
    return provideSaveDraftListUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSaveDraftListUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSaveDraftListUseCaseFactory(module);
  }

  public static SaveDraftListUseCase provideSaveDraftListUseCase(OpenBankingUseCaseModule instance) {
    // Static, so code holding only a module can obtain the value with the same null rule.
    return Preconditions.checkNotNullFromProvides(instance.providesSaveDraftListUseCase());
  }
}
