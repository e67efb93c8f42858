/*
 * Provides a ValidateCpfOnWhitelistUseCase, built by
 * UnifiedDataModule.provideValidateCpfOnWhitelistUseCase around a WhitelistRepository. Its input
 * is itself a graph object, not an API builder or a context. So resolving the provider may in turn
 * run another factory, such as the whitelist repository factory.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.domain.whitelist.WhitelistRepository;
import com.daldadex.iti.domain.whitelist.usecase.ValidateCpfOnWhitelistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesValidateCpfOnWhitelistUseCaseFactory implements Factory<ValidateCpfOnWhitelistUseCase> {
  private Provider<WhitelistRepository> whitelistRepositoryProvider;

  public UnifiedDataModule_ProvidesValidateCpfOnWhitelistUseCaseFactory(
      Provider<WhitelistRepository> whitelistRepositoryProvider) {
    this.whitelistRepositoryProvider = whitelistRepositoryProvider;
  }

  public static UnifiedDataModule_ProvidesValidateCpfOnWhitelistUseCaseFactory create(
      Provider<WhitelistRepository> whitelistRepositoryProvider) {
    return new UnifiedDataModule_ProvidesValidateCpfOnWhitelistUseCaseFactory(whitelistRepositoryProvider);
  }

  @Override
  public ValidateCpfOnWhitelistUseCase get() {
    // The repository is resolved on each get(), so each use case receives whatever that provider
    // yields at that moment.
    return proxyProvideValidateCpfOnWhitelistUseCase(whitelistRepositoryProvider.get());
  }

  public static ValidateCpfOnWhitelistUseCase proxyProvideValidateCpfOnWhitelistUseCase(
      WhitelistRepository whitelistRepository) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.provideValidateCpfOnWhitelistUseCase(whitelistRepository));
  }
}
