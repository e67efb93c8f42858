/*
 * Supplies a GetConsentContextUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideGetConsentContextUseCase method. Both get and the static helper lead to that one call
 * with a null check, and nothing is cached, so every request asks the module again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetConsentContextUseCaseFactory implements Factory<GetConsentContextUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesGetConsentContextUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public GetConsentContextUseCase get() {
    return provideGetConsentContextUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesGetConsentContextUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesGetConsentContextUseCaseFactory(useCaseModule);
  }

  /**
   * Throws NullPointerException rather than returning null from the module.
   */
  public static GetConsentContextUseCase provideGetConsentContextUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetConsentContextUseCase());
  }
}
