/*
 * Supplies SaveSelectedInstitutionUseCase to Dagger from OpenBankingUseCaseModule. A call to get()
 * flows through provideUseCase() to the static provideSaveSelectedInstitutionUseCase, which
 * invokes the module and rejects null. No instance is remembered between calls, so whether
 * consumers share one object depends entirely on the module method.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSaveSelectedInstitutionUseCaseFactory implements Factory<SaveSelectedInstitutionUseCase> {
  /**
   * Module held for the factory's lifetime; it is not checked for null here, so a null module
   * fails only when get() is first called.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSaveSelectedInstitutionUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SaveSelectedInstitutionUseCase get() {
    return provideUseCase();
  }

  public SaveSelectedInstitutionUseCase provideUseCase() {
    return provideSaveSelectedInstitutionUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSaveSelectedInstitutionUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSaveSelectedInstitutionUseCaseFactory(module);
  }

  public static SaveSelectedInstitutionUseCase provideSaveSelectedInstitutionUseCase(
      OpenBankingUseCaseModule instance) {
    // Returns the module's value as is; a null result throws NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.providesSaveSelectedInstitutionUseCase());
  }
}
