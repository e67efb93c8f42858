/*
 * Supplies SendConsentDraftUseCase to Dagger from OpenBankingUseCaseModule. Each get() passes
 * through provideUseCase() to the static provideSendConsentDraftUseCase, which calls the module
 * and rejects null. Because nothing is cached here, the module method decides whether callers
 * receive a shared or fresh instance.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory implements Factory<SendConsentDraftUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SendConsentDraftUseCase get() {
    return provideUseCase();
  }

  /**
   * Routes through the static method so both entry points share one null check.
   */
  public SendConsentDraftUseCase provideUseCase() {
    return provideSendConsentDraftUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory(module);
  }

  public static SendConsentDraftUseCase provideSendConsentDraftUseCase(
      OpenBankingUseCaseModule instance) {
    // Returns the module's result, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesSendConsentDraftUseCase());
  }
}
