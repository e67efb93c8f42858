/*
 * Builds a FetchWithdrawalReceiptUseCase from a DigitalWithdrawalRepository through
 * UnifiedDataModule.provideFetchWithdrawalReceiptUseCase. The repository is fetched from its
 * provider only when get runs. Whatever scoping that provider applies therefore decides whether
 * use cases share one repository, and this class itself keeps no instance between calls.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory implements Factory<FetchWithdrawalReceiptUseCase> {
  private final Provider<DigitalWithdrawalRepository> repositoryProvider;

  public UnifiedDataModule_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory(
      Provider<DigitalWithdrawalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchWithdrawalReceiptUseCase get() {
    return provideFetchWithdrawalReceiptUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that can be used in place of the constructor; it only wraps the provider
   * and triggers no lookup.
   */
  public static UnifiedDataModule_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory create(
      Provider<DigitalWithdrawalRepository> repositoryProvider) {
    return new UnifiedDataModule_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory(repositoryProvider);
  }

  public static FetchWithdrawalReceiptUseCase provideFetchWithdrawalReceiptUseCase(
      DigitalWithdrawalRepository repository) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideFetchWithdrawalReceiptUseCase(repository));
  }
}
