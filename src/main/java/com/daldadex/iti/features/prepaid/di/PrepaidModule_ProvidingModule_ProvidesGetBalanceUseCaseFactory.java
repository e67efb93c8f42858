/*
 * Builds a GetBalanceUseCase for the prepaid graph from an AccountCharonRepository. The repository
 * comes from its provider and goes to the module's providesGetBalanceUseCase. Calls run from get()
 * to createGetBalanceUseCase() to the static provideGetBalanceUseCase. The static method can be
 * used directly when a repository is already available. No result is cached, so every get()
 * resolves the repository and invokes the module anew.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.common.domain.account.usecase.GetBalanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesGetBalanceUseCaseFactory implements Factory {
  private PrepaidModule.ProvidingModule providingModule;

  /**
   * Provider of the account repository; it is resolved lazily inside createGetBalanceUseCase().
   */
  private Provider<AccountCharonRepository> repositoryProvider;

  public PrepaidModule_ProvidingModule_ProvidesGetBalanceUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule,
      Provider<AccountCharonRepository> repositoryProvider) {
    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
  }

  public static PrepaidModule_ProvidingModule_ProvidesGetBalanceUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule,
      Provider<AccountCharonRepository> repositoryProvider) {
    return new PrepaidModule_ProvidingModule_ProvidesGetBalanceUseCaseFactory(providingModule, repositoryProvider);
  }

  @Override
  public Object get() {
    return createGetBalanceUseCase();
  }

  public GetBalanceUseCase createGetBalanceUseCase() {
    return provideGetBalanceUseCase(providingModule, repositoryProvider.get());
  }

  public static GetBalanceUseCase provideGetBalanceUseCase(PrepaidModule.ProvidingModule providingModule, AccountCharonRepository repository) {
    // A null return from the module ends in NullPointerException rather than a null use case.
    return Preconditions.checkNotNull(providingModule.providesGetBalanceUseCase(repository));
  }
}
