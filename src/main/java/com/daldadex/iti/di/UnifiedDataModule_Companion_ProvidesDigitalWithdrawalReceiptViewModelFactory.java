/*
 * Creates a WithdrawalReceiptViewModel from a FetchWithdrawalReceiptUseCase, the type that
 * ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory supplies. The static method's name differs
 * from the module method it calls, provideWithdrawalReceiptViewModel, and a null result raises a
 * NullPointerException.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase;
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesDigitalWithdrawalReceiptViewModelFactory implements Factory<WithdrawalReceiptViewModel> {
  private Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCaseProvider;

  public UnifiedDataModule_Companion_ProvidesDigitalWithdrawalReceiptViewModelFactory(
      Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCaseProvider) {
    this.fetchWithdrawalReceiptUseCaseProvider = fetchWithdrawalReceiptUseCaseProvider;
  }

  @Override
  public WithdrawalReceiptViewModel get() {
    return create();
  }

  public WithdrawalReceiptViewModel create() {
    // Every get() reruns the module method, so each call builds the view model around whatever use
    // case the provider returns at that moment.
    return provideDigitalWithdrawalReceiptViewModel(fetchWithdrawalReceiptUseCaseProvider.get());
  }

  public static WithdrawalReceiptViewModel provideDigitalWithdrawalReceiptViewModel(
      FetchWithdrawalReceiptUseCase fetchWithdrawalReceiptUseCase) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideWithdrawalReceiptViewModel(fetchWithdrawalReceiptUseCase));
  }
}
