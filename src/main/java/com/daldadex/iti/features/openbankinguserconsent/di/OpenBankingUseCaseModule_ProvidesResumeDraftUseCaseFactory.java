/*
 * Dagger factory for ResumeDraftUseCase, calling the module's internal provider on every get()
 * with no caching in between.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesResumeDraftUseCaseFactory implements Factory<ResumeDraftUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesResumeDraftUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public ResumeDraftUseCase get() {
    return providesResumeDraftUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesResumeDraftUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesResumeDraftUseCaseFactory(module);
  }

  public static ResumeDraftUseCase providesResumeDraftUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesResumeDraftUseCase());
  }
}
