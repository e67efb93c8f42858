/*
 * Constructs a TransferPickInstitutionViewModel from four dependencies: a bank list use case, a
 * Pix bank list use case, a transaction availability use case and a TransferInstitutionToggle. The
 * factory holds the four providers; get asks each for a value and passes them to newInstance,
 * which calls the constructor, so every get yields a new view model. create is the static entry
 * point that wraps the providers, and the constructor and create take the same four providers in
 * the same order.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef;

import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase;
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase;
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase;
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPickInstitutionViewModel_Factory implements Factory<TransferPickInstitutionViewModel> {
  private Provider<FetchBankListUseCase> fetchBankListUseCaseProvider;

  private Provider<FetchPixBankListUseCase> fetchPixBankListUseCaseProvider;

  private Provider<TransactionAvailabilityUseCase> transactionAvailabilityUseCaseProvider;

  private Provider<TransferInstitutionToggle> transferInstitutionToggleProvider;

  public TransferPickInstitutionViewModel_Factory(
      Provider<FetchBankListUseCase> fetchBankListUseCaseProvider,
      Provider<FetchPixBankListUseCase> fetchPixBankListUseCaseProvider,
      Provider<TransactionAvailabilityUseCase> transactionAvailabilityUseCaseProvider,
      Provider<TransferInstitutionToggle> transferInstitutionToggleProvider) {
    this.fetchBankListUseCaseProvider = fetchBankListUseCaseProvider;
    this.fetchPixBankListUseCaseProvider = fetchPixBankListUseCaseProvider;
    this.transactionAvailabilityUseCaseProvider = transactionAvailabilityUseCaseProvider;
    this.transferInstitutionToggleProvider = transferInstitutionToggleProvider;
  }

  public static TransferPickInstitutionViewModel_Factory create(
      Provider<FetchBankListUseCase> fetchBankListUseCaseProvider,
      Provider<FetchPixBankListUseCase> fetchPixBankListUseCaseProvider,
      Provider<TransactionAvailabilityUseCase> transactionAvailabilityUseCaseProvider,
      Provider<TransferInstitutionToggle> transferInstitutionToggleProvider) {
    return new TransferPickInstitutionViewModel_Factory(fetchBankListUseCaseProvider, fetchPixBankListUseCaseProvider, transactionAvailabilityUseCaseProvider, transferInstitutionToggleProvider);
  }

  @Override
  public TransferPickInstitutionViewModel get() {
    // Providers are queried left to right, bank list first and toggle last, so if one of them
    // throws, the later ones are never asked and no view model is built.
    return newInstance(fetchBankListUseCaseProvider.get(), fetchPixBankListUseCaseProvider.get(), transactionAvailabilityUseCaseProvider.get(), transferInstitutionToggleProvider.get());
  }

  /**
   * Argument order must match the view model constructor; the four parameters have distinct types,
   * so a mismatch is caught at compile time rather than at run time.
   */
  public static TransferPickInstitutionViewModel newInstance(
      FetchBankListUseCase fetchBankListUseCase, FetchPixBankListUseCase fetchPixBankListUseCase,
      TransactionAvailabilityUseCase transactionAvailabilityUseCase,
      TransferInstitutionToggle transferInstitutionToggle) {
    return new TransferPickInstitutionViewModel(fetchBankListUseCase, fetchPixBankListUseCase, transactionAvailabilityUseCase, transferInstitutionToggle);
  }
}
