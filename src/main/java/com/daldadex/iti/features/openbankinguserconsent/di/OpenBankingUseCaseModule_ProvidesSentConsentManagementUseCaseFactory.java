/*
 * Supplies SentConsentManagementUseCase to Dagger from OpenBankingUseCaseModule. get() calls
 * provideUseCase(), which hands the module to the static provideSentConsentManagementUseCase; that
 * method invokes the module's provider and fails on null. Each request reaches the module again,
 * since the factory keeps no result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSentConsentManagementUseCaseFactory implements Factory<SentConsentManagementUseCase> {
  /**
   * Module whose providesSentConsentManagementUseCase() creates each returned value.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSentConsentManagementUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SentConsentManagementUseCase get() {
    return provideUseCase();
  }

  public SentConsentManagementUseCase provideUseCase() {
    return provideSentConsentManagementUseCase(module);
  }

  /**
   * Wraps the module without invoking it; module work starts at the first get().
   */
  public static OpenBankingUseCaseModule_ProvidesSentConsentManagementUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSentConsentManagementUseCaseFactory(module);
  }

  public static SentConsentManagementUseCase provideSentConsentManagementUseCase(
      OpenBankingUseCaseModule instance) {
    // Passes the value through, or throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSentConsentManagementUseCase());
  }
}
