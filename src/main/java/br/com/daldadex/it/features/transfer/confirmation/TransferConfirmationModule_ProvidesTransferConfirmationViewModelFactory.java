/*
 * Builds the TransferConfirmationViewModel through the module's transferConfirmationViewModel
 * method rather than through the view model's constructor. The factory keeps the module and five
 * providers: the transaction, cancel-transaction and recharge-transaction use cases, a
 * ConsentLocation and a FetchSavedContactUseCase. Each get() resolves all five dependencies in a
 * fixed order and passes them to the static provide method, which rejects a null view model.
 */
package br.com.daldadex.it.features.transfer.confirmation;

import br.com.daldadex.it.model.usecases.CancelTransactionUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.iti.consent.support.features.ConsentLocation;

import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferConfirmationModule_ProvidesTransferConfirmationViewModelFactory implements Factory<TransferConfirmationViewModel> {
  private final TransferConfirmationModule module;

  private final Provider<TransactionUseCase> transactionUseCaseProvider;

  private final Provider<CancelTransactionUseCase> cancelTransactionUseCaseProvider;

  private final Provider<TransactionRechargeUseCase> transactionRechargeUseCaseProvider;

  private final Provider<ConsentLocation> consentLocationProvider;

  private final Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider;

  /**
   * The constructor only stores references. No provider is asked for a value until get() runs, so
   * building the factory does not build any use case.
   */
  public TransferConfirmationModule_ProvidesTransferConfirmationViewModelFactory(
      TransferConfirmationModule module,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<CancelTransactionUseCase> cancelTransactionUseCaseProvider,
      Provider<TransactionRechargeUseCase> transactionRechargeUseCaseProvider,
      Provider<ConsentLocation> consentLocationProvider,
      Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider) {
    this.module = module;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
    this.cancelTransactionUseCaseProvider = cancelTransactionUseCaseProvider;
    this.transactionRechargeUseCaseProvider = transactionRechargeUseCaseProvider;
    this.consentLocationProvider = consentLocationProvider;
    this.fetchSavedContactUseCaseProvider = fetchSavedContactUseCaseProvider;
  }

  /**
   * Arguments are resolved left to right: transaction, cancel, recharge, consent location, saved
   * contact. If one provider throws, the providers after it are not called.
   */
  @Override
  public TransferConfirmationViewModel get() {
    return provideTransferConfirmationViewModel(module, transactionUseCaseProvider.get(), cancelTransactionUseCaseProvider.get(), transactionRechargeUseCaseProvider.get(), consentLocationProvider.get(), fetchSavedContactUseCaseProvider.get());
  }

  public static TransferConfirmationModule_ProvidesTransferConfirmationViewModelFactory create(
      TransferConfirmationModule module,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<CancelTransactionUseCase> cancelTransactionUseCaseProvider,
      Provider<TransactionRechargeUseCase> transactionRechargeUseCaseProvider,
      Provider<ConsentLocation> consentLocationProvider,
      Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider) {
    return new TransferConfirmationModule_ProvidesTransferConfirmationViewModelFactory(module, transactionUseCaseProvider, cancelTransactionUseCaseProvider, transactionRechargeUseCaseProvider, consentLocationProvider, fetchSavedContactUseCaseProvider);
  }

  /**
   * The parameters are passed on in the module method's order. Since the five types all differ, a
   * mismatch shows up as a type error rather than as a silently swapped value.
   */
  public static TransferConfirmationViewModel provideTransferConfirmationViewModel(
      TransferConfirmationModule instance, TransactionUseCase transactionUseCase,
      CancelTransactionUseCase cancelTransactionUseCase,
      TransactionRechargeUseCase transactionRechargeUseCase, ConsentLocation consentLocation,
      FetchSavedContactUseCase fetchSavedContactUseCase) {
    // A null from the module method ends in a NullPointerException here instead of being handed to
    // whatever asked for the view model.
    return Preconditions.checkNotNullFromProvides(instance.transferConfirmationViewModel(transactionUseCase, cancelTransactionUseCase, transactionRechargeUseCase, consentLocation, fetchSavedContactUseCase));
  }
}
