/*
 * Lets Dagger obtain GetInstitutionThumbUseCase from OpenBankingUseCaseModule, repeating the
 * module call on every get().
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetInstitutionThumbUseCaseFactory implements Factory<GetInstitutionThumbUseCase> {
  /**
   * The module instance given at construction; every get() calls into this same object, so its
   * Koin lookup is the only source of instances.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetInstitutionThumbUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public GetInstitutionThumbUseCase get() {
    return providesGetInstitutionThumbUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetInstitutionThumbUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetInstitutionThumbUseCaseFactory(module);
  }

  /**
   * A null from the provider stops here with a NullPointerException.
   */
  public static GetInstitutionThumbUseCase providesGetInstitutionThumbUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetInstitutionThumbUseCase());
  }
}
