/*
 * Builds GetHomeLegacyUseCase from an account repository and a SaveIdlToggleUseCase, each drawn
 * from its own Provider. Unlike the no-argument factories, create returns a new factory on every
 * call. get asks both providers for a value each time, so their scoping decides whether instances
 * are shared.
 */
package com.daldadex.iti.common.domain.account.usecase;

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHomeLegacyUseCase_Factory implements Factory<GetHomeLegacyUseCase> {
  private final Provider<AccountCharonRepository> repositoryProvider;

  private final Provider<SaveIdlToggleUseCase> saveIdlToggleProvider;

  public GetHomeLegacyUseCase_Factory(Provider<AccountCharonRepository> repositoryProvider,
      Provider<SaveIdlToggleUseCase> saveIdlToggleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saveIdlToggleProvider = saveIdlToggleProvider;
  }

  @Override
  public GetHomeLegacyUseCase get() {
    // The repository is requested before the toggle use case. SaveIdlToggleUseCase_Factory, which
    // can serve as the toggle provider, also pulls an AccountCharonRepository.
    return newInstance(repositoryProvider.get(), saveIdlToggleProvider.get());
  }

  public static GetHomeLegacyUseCase_Factory create(
      Provider<AccountCharonRepository> repositoryProvider,
      Provider<SaveIdlToggleUseCase> saveIdlToggleProvider) {
    return new GetHomeLegacyUseCase_Factory(repositoryProvider, saveIdlToggleProvider);
  }

  public static GetHomeLegacyUseCase newInstance(AccountCharonRepository repository,
      SaveIdlToggleUseCase saveIdlToggleUseCase) {
    return new GetHomeLegacyUseCase(repository, saveIdlToggleUseCase);
  }
}
