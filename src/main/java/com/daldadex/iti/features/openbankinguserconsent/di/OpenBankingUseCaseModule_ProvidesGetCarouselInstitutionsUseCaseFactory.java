/*
 * Supplies a GetCarouselInstitutionsUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideGetCarouselInstitutionsUseCase method. The method takes no arguments, so no providers are
 * held, and each get call reaches the module again with no result kept in between.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetCarouselInstitutionsUseCaseFactory implements Factory<GetCarouselInstitutionsUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesGetCarouselInstitutionsUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public GetCarouselInstitutionsUseCase get() {
    return provideGetCarouselInstitutionsUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesGetCarouselInstitutionsUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesGetCarouselInstitutionsUseCaseFactory(useCaseModule);
  }

  /**
   * Shared by get and by callers holding only the module; a null result raises
   * NullPointerException.
   */
  public static GetCarouselInstitutionsUseCase provideGetCarouselInstitutionsUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCarouselInstitutionsUseCase());
  }
}
