/*
 * Supplies GetPagedInstitutionsUseCase to Dagger: the factory wraps one OpenBankingUseCaseModule
 * and calls its Koin-backed provider on request.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetPagedInstitutionsUseCaseFactory implements Factory<GetPagedInstitutionsUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetPagedInstitutionsUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  /**
   * Unscoped delegation; two get() calls make two provider calls.
   */
  @Override
  public GetPagedInstitutionsUseCase get() {
    return providesGetPagedInstitutionsUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetPagedInstitutionsUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetPagedInstitutionsUseCaseFactory(module);
  }

  /**
   * The null check makes a missing value fail at this boundary with NullPointerException, rather
   * than later inside a screen.
   */
  public static GetPagedInstitutionsUseCase providesGetPagedInstitutionsUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetPagedInstitutionsUseCase());
  }
}
