/*
 * Hands GetSelectedInstitutionsUseCase from OpenBankingUseCaseModule to Dagger, with one provider
 * call per get() and no state beyond the module reference.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetSelectedInstitutionsUseCaseFactory implements Factory<GetSelectedInstitutionsUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetSelectedInstitutionsUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public GetSelectedInstitutionsUseCase get() {
    return providesGetSelectedInstitutionsUseCase(module);
  }

  /**
   * Static entry point matching the constructor, used to build this factory from a module
   * instance.
   */
  public static OpenBankingUseCaseModule_ProvidesGetSelectedInstitutionsUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetSelectedInstitutionsUseCaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the provider returns null and
   * otherwise passes the value through unchanged.
   */
  public static GetSelectedInstitutionsUseCase providesGetSelectedInstitutionsUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetSelectedInstitutionsUseCase());
  }
}
