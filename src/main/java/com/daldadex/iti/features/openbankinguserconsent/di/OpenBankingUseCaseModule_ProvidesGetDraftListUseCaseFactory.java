/*
 * Supplies a GetDraftListUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideGetDraftListUseCase method. The factory stores only the module, so each get call runs the
 * module method again and returns its null-checked result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetDraftListUseCaseFactory implements Factory<GetDraftListUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesGetDraftListUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public GetDraftListUseCase get() {
    return provideGetDraftListUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesGetDraftListUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesGetDraftListUseCaseFactory(useCaseModule);
  }

  /**
   * A null from the module surfaces as NullPointerException at injection time.
   */
  public static GetDraftListUseCase provideGetDraftListUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDraftListUseCase());
  }
}
