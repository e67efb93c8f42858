/*
 * Supplies SaveSourceNameUseCase to Dagger. get() calls provideUseCase(), which hands the stored
 * module to the static provideSaveSourceNameUseCase; that method calls the module's provider and
 * refuses a null value. No value is cached, so each request triggers a fresh module call.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSaveSourceNameUseCaseFactory implements Factory<SaveSourceNameUseCase> {
  /**
   * Module that produces every SaveSourceNameUseCase this factory returns.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSaveSourceNameUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SaveSourceNameUseCase get() {
    return provideUseCase();
  }

  public SaveSourceNameUseCase provideUseCase() {
    return provideSaveSourceNameUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSaveSourceNameUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSaveSourceNameUseCaseFactory(module);
  }

  public static SaveSourceNameUseCase provideSaveSourceNameUseCase(
      OpenBankingUseCaseModule instance) {
    // checkNotNullFromProvides passes the value through, or throws NullPointerException when it is
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesSaveSourceNameUseCase());
  }
}
