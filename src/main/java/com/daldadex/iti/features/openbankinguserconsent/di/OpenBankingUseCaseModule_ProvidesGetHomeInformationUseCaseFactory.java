/*
 * Serves GetHomeInformationUseCase to Dagger by passing each request to the module, which asks
 * Koin; the factory itself stores only the module reference.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesGetHomeInformationUseCaseFactory implements Factory<GetHomeInformationUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesGetHomeInformationUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so repeated calls return whatever Koin yields each time; any scoping has to
   * come from the component that uses this factory.
   */
  @Override
  public GetHomeInformationUseCase get() {
    return providesGetHomeInformationUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesGetHomeInformationUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesGetHomeInformationUseCaseFactory(module);
  }

  public static GetHomeInformationUseCase providesGetHomeInformationUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetHomeInformationUseCase());
  }
}
