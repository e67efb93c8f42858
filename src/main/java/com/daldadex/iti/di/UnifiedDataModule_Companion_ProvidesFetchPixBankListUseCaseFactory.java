/*
 * Supplies a FetchPixBankListUseCase from the same BankListRepository type used by
 * ProvidesFetchBankListUseCaseFactory. The repository is read from its provider on each get(), and
 * a null result is rejected.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.banklist.repository.BankListRepository;
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesFetchPixBankListUseCaseFactory implements Factory<FetchPixBankListUseCase> {
  private Provider<BankListRepository> repositoryProvider;

  public UnifiedDataModule_Companion_ProvidesFetchPixBankListUseCaseFactory(
      Provider<BankListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPixBankListUseCase get() {
    return create();
  }

  public FetchPixBankListUseCase create() {
    // No caching: each get() reaches here, reads the repository provider and reruns the module
    // method.
    return provideFetchPixBankListUseCase(repositoryProvider.get());
  }

  public static FetchPixBankListUseCase provideFetchPixBankListUseCase(
      BankListRepository repository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideFetchPixBankListUseCase(repository));
  }
}
