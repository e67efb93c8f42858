/*
 * Supplies a FetchBankListUseCase built by UnifiedDataModule.Companion from a BankListRepository,
 * the type that ProvidesBankListRepositoryFactory yields. The repository is re-read on each get().
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.banklist.repository.BankListRepository;
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesFetchBankListUseCaseFactory implements Factory<FetchBankListUseCase> {
  private Provider<BankListRepository> repositoryProvider;

  public UnifiedDataModule_Companion_ProvidesFetchBankListUseCaseFactory(
      Provider<BankListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBankListUseCase get() {
    return create();
  }

  public FetchBankListUseCase create() {
    return provideFetchBankListUseCase(repositoryProvider.get());
  }

  public static FetchBankListUseCase provideFetchBankListUseCase(BankListRepository repository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideFetchBankListUseCase(repository));
  }
}
