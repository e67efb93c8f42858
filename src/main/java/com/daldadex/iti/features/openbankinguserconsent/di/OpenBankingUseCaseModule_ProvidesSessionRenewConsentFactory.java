/*
 * Supplies SessionRenewConsent to Dagger by calling
 * OpenBankingUseCaseModule.providesSessionRenewConsent() on each get(). The result is checked for
 * null before it is returned. No value is retained, so repeated requests each invoke the module.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory implements Factory<SessionRenewConsent> {
  /**
   * Module assigned once in the constructor and used by every get().
   */
  private OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  public static OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory(module);
  }

  @Override
  public SessionRenewConsent get() {
    return provideUseCase();
  }

  /**
   * Delegates to the static method so both paths apply the same null check.
   */
  public SessionRenewConsent provideUseCase() {
    return provideSessionRenewConsent(module);
  }

  public static SessionRenewConsent provideSessionRenewConsent(OpenBankingUseCaseModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionRenewConsent());
  }
}
