/*
 * Dagger factory for ReceivedConsentManagementUseCase that keeps the module and asks it for the
 * use case each time get() runs.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesReceivedConsentManagementUseCaseFactory implements Factory<ReceivedConsentManagementUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesReceivedConsentManagementUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  /**
   * Nothing is stored between calls, so the result follows whatever Koin returns at that moment.
   */
  @Override
  public ReceivedConsentManagementUseCase get() {
    return providesReceivedConsentManagementUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesReceivedConsentManagementUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesReceivedConsentManagementUseCaseFactory(module);
  }

  /**
   * Static helper usable without a factory; checkNotNullFromProvides rejects a null result with
   * NullPointerException.
   */
  public static ReceivedConsentManagementUseCase providesReceivedConsentManagementUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReceivedConsentManagementUseCase());
  }
}
