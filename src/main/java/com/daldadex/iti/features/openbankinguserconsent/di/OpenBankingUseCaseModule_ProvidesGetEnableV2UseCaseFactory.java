/*
 * Dagger factory for GetEnableV2UseCase that forwards to
 * OpenBankingUseCaseModule.providesGetEnableV2UseCase on each get() and keeps nothing between
 * calls.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory implements Factory<GetEnableV2UseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public GetEnableV2UseCase get() {
    return providesGetEnableV2UseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory(module);
  }

  /**
   * Static, so callers that hold a module can skip building a factory; a null from the module
   * throws NullPointerException here through checkNotNullFromProvides.
   */
  public static GetEnableV2UseCase providesGetEnableV2UseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetEnableV2UseCase());
  }
}
