/*
 * Produces a FetchPixBankListUseCase from the same BankListRepository type that the general bank
 * list use case takes, via UnifiedDataModule.provideFetchPixBankListUseCase. Each get reads the
 * repository provider and calls the module method, so two calls may yield two use case objects.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.common.domain.banklist.repository.BankListRepository;
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesFetchPixBankListUseCaseFactory implements Factory<FetchPixBankListUseCase> {
  private final Provider<BankListRepository> repositoryProvider;

  public UnifiedDataModule_ProvidesFetchPixBankListUseCaseFactory(
      Provider<BankListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPixBankListUseCase get() {
    return provideFetchPixBankListUseCase(repositoryProvider.get());
  }

  public static UnifiedDataModule_ProvidesFetchPixBankListUseCaseFactory create(
      Provider<BankListRepository> repositoryProvider) {
    return new UnifiedDataModule_ProvidesFetchPixBankListUseCaseFactory(repositoryProvider);
  }

  public static FetchPixBankListUseCase provideFetchPixBankListUseCase(
      BankListRepository repository) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideFetchPixBankListUseCase(repository));
  }
}
