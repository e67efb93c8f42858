/*
 * Supplies a ClearInstitutionsUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideClearInstitutionsUseCase method. Both get and the static helper end in that single call,
 * with no stored result, so every request reaches the module again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory implements Factory<ClearInstitutionsUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public ClearInstitutionsUseCase get() {
    return provideClearInstitutionsUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory(useCaseModule);
  }

  /**
   * Null from the module is turned into a NullPointerException rather than returned to the
   * injection site.
   */
  public static ClearInstitutionsUseCase provideClearInstitutionsUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearInstitutionsUseCase());
  }
}
