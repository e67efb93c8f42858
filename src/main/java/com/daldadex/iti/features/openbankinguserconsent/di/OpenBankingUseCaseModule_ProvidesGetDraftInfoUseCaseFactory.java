/*
 * Supplies a GetDraftInfoUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideGetDraftInfoUseCase method. get forwards to the static helper, so both paths share one
 * null check, and no result is kept between calls.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetDraftInfoUseCaseFactory implements Factory<GetDraftInfoUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesGetDraftInfoUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public GetDraftInfoUseCase get() {
    return provideGetDraftInfoUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesGetDraftInfoUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesGetDraftInfoUseCaseFactory(useCaseModule);
  }

  /**
   * Raises NullPointerException if the module method returns null.
   */
  public static GetDraftInfoUseCase provideGetDraftInfoUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDraftInfoUseCase());
  }
}
