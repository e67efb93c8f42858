/*
 * Hands RevokeConsentUseCase from OpenBankingUseCaseModule to Dagger, with one Koin-backed
 * provider call per get() and no state beyond the module.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesRevokeConsentUseCaseFactory implements Factory<RevokeConsentUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesRevokeConsentUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  /**
   * Goes through the static helper, so instance and static callers share the null check.
   */
  @Override
  public RevokeConsentUseCase get() {
    return providesRevokeConsentUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesRevokeConsentUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesRevokeConsentUseCaseFactory(module);
  }

  /**
   * Throws NullPointerException if the provider ever yields null.
   */
  public static RevokeConsentUseCase providesRevokeConsentUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRevokeConsentUseCase());
  }
}
