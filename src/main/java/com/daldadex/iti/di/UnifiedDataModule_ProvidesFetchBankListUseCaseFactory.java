/*
 * Produces a FetchBankListUseCase by taking a BankListRepository from its provider at each get
 * call and passing it to UnifiedDataModule.provideFetchBankListUseCase, then rejecting a null
 * result.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.banklist.repository.BankListRepository;
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesFetchBankListUseCaseFactory implements Factory<FetchBankListUseCase> {
  private final Provider<BankListRepository> repositoryProvider;

  public UnifiedDataModule_ProvidesFetchBankListUseCaseFactory(
      Provider<BankListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBankListUseCase get() {
    // Resolution happens here, not in the constructor, so a failure while building the repository
    // appears on the first get rather than when the factory is created.
    return provideFetchBankListUseCase(repositoryProvider.get());
  }

  public static UnifiedDataModule_ProvidesFetchBankListUseCaseFactory create(
      Provider<BankListRepository> repositoryProvider) {
    return new UnifiedDataModule_ProvidesFetchBankListUseCaseFactory(repositoryProvider);
  }

  public static FetchBankListUseCase provideFetchBankListUseCase(BankListRepository repository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideFetchBankListUseCase(repository));
  }
}
