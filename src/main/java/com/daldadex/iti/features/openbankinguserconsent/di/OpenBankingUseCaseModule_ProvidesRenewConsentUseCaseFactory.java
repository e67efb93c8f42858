/*
 * Feeds RenewConsentUseCase to Dagger; the provider it calls is internal in Kotlin, and Java
 * reaches it under the plain name fixed by @JvmName on the module.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory implements Factory<RenewConsentUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public RenewConsentUseCase get() {
    return providesRenewConsentUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory(module);
  }

  /**
   * Calls the internal provider by its pinned JVM name and throws NullPointerException if it
   * returns null.
   */
  public static RenewConsentUseCase providesRenewConsentUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRenewConsentUseCase());
  }
}
