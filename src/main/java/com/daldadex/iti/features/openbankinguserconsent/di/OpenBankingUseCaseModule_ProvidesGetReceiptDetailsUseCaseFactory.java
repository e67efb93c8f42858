/*
 * Exposes the module's GetReceiptDetailsUseCase provider as a Dagger Factory that calls it anew on
 * every request.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetReceiptDetailsUseCaseFactory implements Factory<GetReceiptDetailsUseCase> {
  /**
   * Set at construction and never replaced, so all calls go to the same module object.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetReceiptDetailsUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public GetReceiptDetailsUseCase get() {
    return providesGetReceiptDetailsUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetReceiptDetailsUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetReceiptDetailsUseCaseFactory(module);
  }

  /**
   * Shared by get() and any static caller; a null from the provider surfaces as
   * NullPointerException.
   */
  public static GetReceiptDetailsUseCase providesGetReceiptDetailsUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetReceiptDetailsUseCase());
  }
}
