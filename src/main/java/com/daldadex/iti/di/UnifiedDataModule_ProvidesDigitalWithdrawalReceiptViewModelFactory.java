/*
 * Supplies a WithdrawalReceiptViewModel for injection by resolving a FetchWithdrawalReceiptUseCase
 * and passing it to UnifiedDataModule.provideWithdrawalReceiptViewModel via a static proxy.
 * create() and the constructor both build a factory around the use-case provider. get() delegates
 * to createWithdrawalReceiptViewModel().
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase;
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesDigitalWithdrawalReceiptViewModelFactory implements Factory<WithdrawalReceiptViewModel> {
  private Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCaseProvider;

  public UnifiedDataModule_ProvidesDigitalWithdrawalReceiptViewModelFactory(
      Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCaseProvider) {
    this.fetchWithdrawalReceiptUseCaseProvider = fetchWithdrawalReceiptUseCaseProvider;
  }

  public static UnifiedDataModule_ProvidesDigitalWithdrawalReceiptViewModelFactory create(
      Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCaseProvider) {
    return new UnifiedDataModule_ProvidesDigitalWithdrawalReceiptViewModelFactory(fetchWithdrawalReceiptUseCaseProvider);
  }

  @Override
  public WithdrawalReceiptViewModel get() {
    return createWithdrawalReceiptViewModel();
  }

  /**
   * Each call requests a new use case and runs the module method again, so this factory keeps no
   * view model between calls; any reuse must come from the module or the provider binding.
   */
  public WithdrawalReceiptViewModel createWithdrawalReceiptViewModel() {
    return proxyProvidesWithdrawalReceiptViewModel(fetchWithdrawalReceiptUseCaseProvider.get());
  }

  /**
   * A null from the module is turned into a NullPointerException.
   */
  public static WithdrawalReceiptViewModel proxyProvidesWithdrawalReceiptViewModel(
      FetchWithdrawalReceiptUseCase fetchWithdrawalReceiptUseCase) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideWithdrawalReceiptViewModel(fetchWithdrawalReceiptUseCase));
  }
}
