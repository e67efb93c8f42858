/*
 * Supplies a DeleteConsentManagementUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideDeleteConsentManagementUseCase method, which needs no other dependencies. The instance
 * get method forwards to the static helper, so both paths share the same null check and neither
 * caches the result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesDeleteConsentManagementUseCaseFactory implements Factory<DeleteConsentManagementUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesDeleteConsentManagementUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public DeleteConsentManagementUseCase get() {
    return provideDeleteConsentManagementUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesDeleteConsentManagementUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesDeleteConsentManagementUseCaseFactory(useCaseModule);
  }

  /**
   * Usable without a factory instance; throws NullPointerException when the module method returns
   * null.
   */
  public static DeleteConsentManagementUseCase provideDeleteConsentManagementUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteConsentManagementUseCase());
  }
}
