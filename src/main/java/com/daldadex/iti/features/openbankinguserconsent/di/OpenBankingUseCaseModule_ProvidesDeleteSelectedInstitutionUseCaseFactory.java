/*
 * Supplies a DeleteSelectedInstitutionUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideDeleteSelectedInstitutionUseCase method. The factory stores only the module, so each get
 * call invokes the module method again, and whether the same use case comes back depends on that
 * method.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesDeleteSelectedInstitutionUseCaseFactory implements Factory<DeleteSelectedInstitutionUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesDeleteSelectedInstitutionUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public DeleteSelectedInstitutionUseCase get() {
    return provideDeleteSelectedInstitutionUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesDeleteSelectedInstitutionUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesDeleteSelectedInstitutionUseCaseFactory(useCaseModule);
  }

  /**
   * A null return from the module stops injection with a NullPointerException instead of handing
   * null to the dependent class.
   */
  public static DeleteSelectedInstitutionUseCase provideDeleteSelectedInstitutionUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteSelectedInstitutionUseCase());
  }
}
