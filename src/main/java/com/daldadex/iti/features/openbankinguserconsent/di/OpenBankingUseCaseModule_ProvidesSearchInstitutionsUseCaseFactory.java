/*
 * Supplies SearchInstitutionsUseCase to Dagger by delegating to OpenBankingUseCaseModule. Requests
 * run get() → provideUseCase() → provideSearchInstitutionsUseCase(module) →
 * module.providesSearchInstitutionsUseCase(), with a null check on the way back. The factory
 * stores only the module, so each get() asks the module again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSearchInstitutionsUseCaseFactory implements Factory<SearchInstitutionsUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSearchInstitutionsUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SearchInstitutionsUseCase get() {
    return provideUseCase();
  }

  public SearchInstitutionsUseCase provideUseCase() {
    return provideSearchInstitutionsUseCase(module);
  }

  /**
   * Builds the factory without calling the module; the module is first used on get().
   */
  public static OpenBankingUseCaseModule_ProvidesSearchInstitutionsUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSearchInstitutionsUseCaseFactory(module);
  }

  public static SearchInstitutionsUseCase provideSearchInstitutionsUseCase(
      OpenBankingUseCaseModule instance) {
    // Null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchInstitutionsUseCase());
  }
}
