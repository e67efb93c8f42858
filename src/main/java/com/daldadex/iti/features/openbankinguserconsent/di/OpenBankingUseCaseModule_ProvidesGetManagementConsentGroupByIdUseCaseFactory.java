/*
 * Bridges the module's GetManagementConsentGroupByIdUseCase provider to Dagger's Factory
 * interface, so a component can request the use case on demand through get().
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetManagementConsentGroupByIdUseCaseFactory implements Factory<GetManagementConsentGroupByIdUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetManagementConsentGroupByIdUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  /**
   * Each get() runs the module provider again, and with it a fresh Koin lookup; whether the object
   * differs between calls is up to the Koin definition.
   */
  @Override
  public GetManagementConsentGroupByIdUseCase get() {
    return providesGetManagementConsentGroupByIdUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetManagementConsentGroupByIdUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetManagementConsentGroupByIdUseCaseFactory(module);
  }

  /**
   * Works without a factory instance, for callers that already hold the module.
   */
  public static GetManagementConsentGroupByIdUseCase providesGetManagementConsentGroupByIdUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetManagementConsentGroupByIdUseCase());
  }
}
