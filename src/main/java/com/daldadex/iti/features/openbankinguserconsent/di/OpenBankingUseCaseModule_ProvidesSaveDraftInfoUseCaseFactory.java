/*
 * Supplies SaveDraftInfoUseCase to Dagger: get() delegates to provideUseCase(), which passes the
 * stored module to the static provideSaveDraftInfoUseCase. That method calls
 * providesSaveDraftInfoUseCase() and fails fast on null. Since no value is kept, each request
 * reaches the module again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSaveDraftInfoUseCaseFactory implements Factory<SaveDraftInfoUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSaveDraftInfoUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SaveDraftInfoUseCase get() {
    return provideUseCase();
  }

  public SaveDraftInfoUseCase provideUseCase() {
    return provideSaveDraftInfoUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSaveDraftInfoUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    // Static entry point that wraps the module without calling it; the module is only invoked
    // later, on get().
    return new OpenBankingUseCaseModule_ProvidesSaveDraftInfoUseCaseFactory(module);
  }

  public static SaveDraftInfoUseCase provideSaveDraftInfoUseCase(OpenBankingUseCaseModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null injected into
    // a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesSaveDraftInfoUseCase());
  }
}
