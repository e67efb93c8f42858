/*
 * Creates a TransferConfirmationViewModel by calling its constructor directly. It takes the same
 * five dependencies as the confirmation module's method, in the same order. get() resolves each
 * provider and passes the values to newInstance, which can also be called with dependencies built
 * by hand.
 */
package br.com.daldadex.it.features.transfer.confirmation;

import br.com.daldadex.it.model.usecases.CancelTransactionUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.iti.consent.support.features.ConsentLocation;

import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferConfirmationViewModel_Factory implements Factory<TransferConfirmationViewModel> {
  private Provider<TransactionUseCase> transactionUseCaseProvider;

  private Provider<CancelTransactionUseCase> cancelTransactionUseCaseProvider;

  private Provider<TransactionRechargeUseCase> transactionRechargeUseCaseProvider;

  private Provider<ConsentLocation> consentLocationProvider;

  private Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider;

  @Override
  public TransferConfirmationViewModel get() {
    return newInstance(transactionUseCaseProvider.get(), cancelTransactionUseCaseProvider.get(), transactionRechargeUseCaseProvider.get(), consentLocationProvider.get(), fetchSavedContactUseCaseProvider.get());
  }

  /**
   * Unlike the module path, no null check is applied here, because a constructor call in Java
   * never returns null.
   */
  public static TransferConfirmationViewModel newInstance(TransactionUseCase tuc,
      CancelTransactionUseCase ctuc, TransactionRechargeUseCase truc, ConsentLocation cl,
      FetchSavedContactUseCase fscuc) {
    return new TransferConfirmationViewModel(tuc, ctuc, truc, cl, fscuc);
  }
}
