/*
 * Builds SaveIdlToggleUseCase from an AccountCharonRepository provider. Because a Factory is a
 * Provider, an instance of this factory can serve as the toggle provider for
 * GetHomeLegacyUseCase_Factory.
 */
package com.daldadex.iti.common.domain.account.usecase;

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveIdlToggleUseCase_Factory implements Factory<SaveIdlToggleUseCase> {
  private final Provider<AccountCharonRepository> repositoryProvider;

  public SaveIdlToggleUseCase_Factory(Provider<AccountCharonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveIdlToggleUseCase get() {
    // The repository is fetched on every get, so sharing depends on the provider's scope.
    // newInstance skips providers and constructs directly from a given repository.
    return newInstance(repositoryProvider.get());
  }

  public static SaveIdlToggleUseCase_Factory create(
      Provider<AccountCharonRepository> repositoryProvider) {
    return new SaveIdlToggleUseCase_Factory(repositoryProvider);
  }

  public static SaveIdlToggleUseCase newInstance(AccountCharonRepository repository) {
    return new SaveIdlToggleUseCase(repository);
  }
}
