/*
 * Creates a ValidateCpfOnWhitelistUseCase whose only input is a WhitelistRepository obtained from
 * the injected provider; the companion module method builds the use case from that repository.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.domain.whitelist.WhitelistRepository;
import com.daldadex.iti.domain.whitelist.usecase.ValidateCpfOnWhitelistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesValidateCpfOnWhitelistUseCaseFactory implements Factory<ValidateCpfOnWhitelistUseCase> {
  private Provider<WhitelistRepository> whitelistRepositoryProvider;

  public UnifiedDataModule_Companion_ProvidesValidateCpfOnWhitelistUseCaseFactory(
      Provider<WhitelistRepository> whitelistRepositoryProvider) {
    this.whitelistRepositoryProvider = whitelistRepositoryProvider;
  }

  @Override
  public ValidateCpfOnWhitelistUseCase get() {
    return createValidateCpfOnWhitelistUseCase();
  }

  /**
   * The repository is requested from its provider on every call, so whether callers share one
   * repository depends on how that provider is bound, not on this factory.
   */
  public ValidateCpfOnWhitelistUseCase createValidateCpfOnWhitelistUseCase() {
    return proxyProvideValidateCpfOnWhitelistUseCase(whitelistRepositoryProvider.get());
  }

  public static ValidateCpfOnWhitelistUseCase proxyProvideValidateCpfOnWhitelistUseCase(
      WhitelistRepository whitelistRepository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideValidateCpfOnWhitelistUseCase(whitelistRepository));
  }
}
