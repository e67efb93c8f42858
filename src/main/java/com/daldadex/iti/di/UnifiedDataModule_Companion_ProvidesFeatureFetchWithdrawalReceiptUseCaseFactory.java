/*
 * Builds a FetchWithdrawalReceiptUseCase from a DigitalWithdrawalRepository. It links the
 * repository that ProvidesDigitalWithdrawalRepositoryFactory produces to the view model that
 * ProvidesDigitalWithdrawalReceiptViewModelFactory creates.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory implements Factory<FetchWithdrawalReceiptUseCase> {
  private Provider<DigitalWithdrawalRepository> repositoryProvider;

  public UnifiedDataModule_Companion_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory(
      Provider<DigitalWithdrawalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchWithdrawalReceiptUseCase get() {
    return create();
  }

  public FetchWithdrawalReceiptUseCase create() {
    // The repository is read from its provider on each call, so each use case wraps whatever
    // instance that provider returns at that time.
    return provideFetchWithdrawalReceiptUseCase(repositoryProvider.get());
  }

  public static FetchWithdrawalReceiptUseCase provideFetchWithdrawalReceiptUseCase(
      DigitalWithdrawalRepository repository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideFetchWithdrawalReceiptUseCase(repository));
  }
}
