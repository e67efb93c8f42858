/*
 * Supplies UpdateDraftListUseCase to Dagger from OpenBankingUseCaseModule. A get() call runs
 * through provideUseCase() into the static provideUpdateDraftListUseCase, which calls the module
 * and rejects null. The factory caches nothing, so every request calls the module again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesUpdateDraftListUseCaseFactory implements Factory<UpdateDraftListUseCase> {
  /**
   * Module producing each UpdateDraftListUseCase this factory hands out.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesUpdateDraftListUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public UpdateDraftListUseCase get() {
    return provideUseCase();
  }

  public UpdateDraftListUseCase provideUseCase() {
    return provideUpdateDraftListUseCase(module);
  }

  /**
   * Creates the factory without touching the module; the module is first called on get().
   */
  public static OpenBankingUseCaseModule_ProvidesUpdateDraftListUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesUpdateDraftListUseCaseFactory(module);
  }

  public static UpdateDraftListUseCase provideUpdateDraftListUseCase(
      OpenBankingUseCaseModule instance) {
    // Returns the value unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateDraftListUseCase());
  }
}
