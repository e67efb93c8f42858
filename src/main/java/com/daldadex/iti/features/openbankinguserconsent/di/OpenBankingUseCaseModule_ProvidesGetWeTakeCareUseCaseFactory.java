/*
 * Gives Dagger GetWeTakeCareUseCase by calling OpenBankingUseCaseModule's provider whenever get()
 * runs, without caching the result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory implements Factory<GetWeTakeCareUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public GetWeTakeCareUseCase get() {
    return providesGetWeTakeCareUseCase(module);
  }

  /**
   * Builds a factory around the given module; no lookup happens until get() is called.
   */
  public static OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory(module);
  }

  /**
   * A null from the provider becomes a NullPointerException here.
   */
  public static GetWeTakeCareUseCase providesGetWeTakeCareUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetWeTakeCareUseCase());
  }
}
