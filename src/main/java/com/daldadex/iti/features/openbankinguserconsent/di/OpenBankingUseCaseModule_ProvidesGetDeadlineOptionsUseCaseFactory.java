/*
 * Supplies a GetDeadlineOptionsUseCase to Dagger from the held OpenBankingUseCaseModule's
 * provideGetDeadlineOptionsUseCase method. Since that method takes no arguments, the factory holds
 * only the module, and each get call invokes it afresh with no stored result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetDeadlineOptionsUseCaseFactory implements Factory<GetDeadlineOptionsUseCase> {
  private final OpenBankingUseCaseModule useCaseModule;

  public OpenBankingUseCaseModule_ProvidesGetDeadlineOptionsUseCaseFactory(
      OpenBankingUseCaseModule useCaseModule) {
    this.useCaseModule = useCaseModule;
  }

  @Override
  public GetDeadlineOptionsUseCase get() {
    return provideGetDeadlineOptionsUseCase(useCaseModule);
  }

  public static OpenBankingUseCaseModule_ProvidesGetDeadlineOptionsUseCaseFactory create(
      OpenBankingUseCaseModule useCaseModule) {
    return new OpenBankingUseCaseModule_ProvidesGetDeadlineOptionsUseCaseFactory(useCaseModule);
  }

  /**
   * A null return from the module raises NullPointerException, so the binding never yields null.
   */
  public static GetDeadlineOptionsUseCase provideGetDeadlineOptionsUseCase(
      OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDeadlineOptionsUseCase());
  }
}
