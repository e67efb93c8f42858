/*
 * Dagger factory for InstitutionRedirectUseCase; it holds the module and repeats the module call,
 * and with it the Koin lookup, on every get().
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesInstitutionRedirectUseCaseFactory implements Factory<InstitutionRedirectUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesInstitutionRedirectUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  /**
   * Returns the provider's current result; two calls may yield the same object or different ones,
   * depending on Koin.
   */
  @Override
  public InstitutionRedirectUseCase get() {
    return providesInstitutionRedirectUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesInstitutionRedirectUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesInstitutionRedirectUseCaseFactory(module);
  }

  /**
   * Can be called directly with a module to skip creating the factory.
   */
  public static InstitutionRedirectUseCase providesInstitutionRedirectUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesInstitutionRedirectUseCase());
  }
}
