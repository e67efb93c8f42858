/*
 * Adapts the module's OAuthValidationUseCase provider to Dagger's Factory, making one provider
 * call, and so one Koin lookup, per get().
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory implements Factory<OAuthValidationUseCase> {
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory(OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public OAuthValidationUseCase get() {
    return providesOAuthValidationUseCase(module);
  }

  /**
   * Equivalent to the constructor; gives components a static way to build the factory.
   */
  public static OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory create(OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory(module);
  }

  /**
   * A null from the provider fails here with NullPointerException.
   */
  public static OAuthValidationUseCase providesOAuthValidationUseCase(OpenBankingUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthValidationUseCase());
  }
}
