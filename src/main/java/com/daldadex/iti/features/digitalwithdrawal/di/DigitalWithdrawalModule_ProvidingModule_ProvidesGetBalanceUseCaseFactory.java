/*
 * Supplies GetBalanceUseCase to Dagger from the ProvidingModule, feeding it the
 * AccountCharonRepository resolved from its provider at each get. get delegates to
 * provideGetBalanceUseCase, which passes module and repository to the static proxy where the
 * result is null-checked; no value is cached between calls.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.common.domain.account.usecase.GetBalanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesGetBalanceUseCaseFactory implements Factory<GetBalanceUseCase> {
  private DigitalWithdrawalModule.ProvidingModule module;

  private Provider<AccountCharonRepository> accountCharonRepositoryProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesGetBalanceUseCaseFactory(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<AccountCharonRepository> accountCharonRepositoryProvider) {
    this.module = module;
    this.accountCharonRepositoryProvider = accountCharonRepositoryProvider;
  }

  @Override
  public GetBalanceUseCase get() {
    return provideGetBalanceUseCase();
  }

  public GetBalanceUseCase provideGetBalanceUseCase() {
    return proxyProvidesGetBalanceUseCase(module, accountCharonRepositoryProvider.get());
  }

  /**
   * Callers that already hold a module and a repository can use this static proxy directly,
   * skipping the provider lookup.
   */
  public static GetBalanceUseCase proxyProvidesGetBalanceUseCase(
      DigitalWithdrawalModule.ProvidingModule instance,
      AccountCharonRepository accountCharonRepository) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBalanceUseCase(accountCharonRepository));
  }
}
