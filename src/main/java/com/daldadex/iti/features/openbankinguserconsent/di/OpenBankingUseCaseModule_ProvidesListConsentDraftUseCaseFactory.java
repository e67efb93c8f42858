/*
 * Supplies ListConsentDraftUseCase to Dagger by forwarding each get() to OpenBankingUseCaseModule,
 * whose provider resolves it from Koin.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesListConsentDraftUseCaseFactory implements Factory<ListConsentDraftUseCase> {
  /**
   * The module passed to create or to the constructor; all lookups run through it.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesListConsentDraftUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public ListConsentDraftUseCase get() {
    return providesListConsentDraftUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesListConsentDraftUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesListConsentDraftUseCaseFactory(module);
  }

  /**
   * Adds Dagger's not-null check on top of the provider call, throwing NullPointerException on
   * null.
   */
  public static ListConsentDraftUseCase providesListConsentDraftUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesListConsentDraftUseCase());
  }
}
