/*
 * Supplies a ClearDraftListUseCase to Dagger by calling the held OpenBankingUseCaseModule's
 * provideClearDraftListUseCase method. The factory keeps no copy of the result, so each get call
 * asks the module anew, and any reuse of one instance must come from the module method itself.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory implements Factory<ClearDraftListUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public ClearDraftListUseCase get() {
    return provideClearDraftListUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory(useCaseModule);
  }

  /**
   * Raises NullPointerException if the module returns null.
   */
  public static ClearDraftListUseCase provideClearDraftListUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearDraftListUseCase());
  }
}
