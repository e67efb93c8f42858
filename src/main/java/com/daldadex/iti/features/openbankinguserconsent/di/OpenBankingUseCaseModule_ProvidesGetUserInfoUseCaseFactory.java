/*
 * Turns the module's GetUserInfoUseCase provider into a Dagger Factory; every get() reaches Koin
 * through the module.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetUserInfoUseCaseFactory implements Factory<GetUserInfoUseCase> {
  /**
   * The only state kept; it is set once in the constructor.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetUserInfoUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public GetUserInfoUseCase get() {
    return providesGetUserInfoUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetUserInfoUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetUserInfoUseCaseFactory(module);
  }

  /**
   * Static helper shared with get(); a null result ends in NullPointerException from
   * checkNotNullFromProvides.
   */
  public static GetUserInfoUseCase providesGetUserInfoUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetUserInfoUseCase());
  }
}
