/*
 * Dagger factory for GetMainInstitutionsUseCase; both the instance get() and the static helper end
 * in the module's Koin-backed provider.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetMainInstitutionsUseCaseFactory implements Factory<GetMainInstitutionsUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetMainInstitutionsUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public GetMainInstitutionsUseCase get() {
    return providesGetMainInstitutionsUseCase(module);
  }

  /**
   * create and the public constructor are equivalent; create is the static form a component can
   * call when it wires this binding.
   */
  public static OpenBankingUseCaseModule_ProvidesGetMainInstitutionsUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetMainInstitutionsUseCaseFactory(module);
  }

  /**
   * Rejects a null result with NullPointerException before it reaches an injection point.
   */
  public static GetMainInstitutionsUseCase providesGetMainInstitutionsUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetMainInstitutionsUseCase());
  }
}
