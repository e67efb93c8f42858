/*
 * Dagger factory for GetShowFirstAccessUseCase that defers to the module on each get(), so the
 * value comes from Koin at request time, not when the factory is created.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetShowFirstAccessUseCaseFactory implements Factory<GetShowFirstAccessUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetShowFirstAccessUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  /**
   * Passes the stored module to the static helper, keeping a single code path for the null check.
   */
  @Override
  public GetShowFirstAccessUseCase get() {
    return providesGetShowFirstAccessUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetShowFirstAccessUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetShowFirstAccessUseCaseFactory(module);
  }

  public static GetShowFirstAccessUseCase providesGetShowFirstAccessUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetShowFirstAccessUseCase());
  }
}
