/*
 * Supplies a ClearConsentInfoUseCase to Dagger from the OpenBankingUseCaseModule's
 * provideClearConsentInfoUseCase method, which takes no arguments. The get method and the static
 * helper both route to that call, and nothing is cached here, so every get call invokes the module
 * method again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory implements Factory<ClearConsentInfoUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public ClearConsentInfoUseCase get() {
    return provideClearConsentInfoUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory(useCaseModule);
  }

  /**
   * A null return from the module raises NullPointerException.
   */
  public static ClearConsentInfoUseCase provideClearConsentInfoUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearConsentInfoUseCase());
  }
}
