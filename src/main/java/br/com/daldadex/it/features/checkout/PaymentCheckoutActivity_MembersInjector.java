/*
 * Sets the two fields of a PaymentCheckoutActivity, a view model and a transfer-response router,
 * from javax.inject providers. Each injectMembers call fetches both values with get, the view
 * model first, and passes each to a static inject method that assigns the activity field directly.
 * The router's full generic type must be assignable to the activity's field.
 */
package br.com.daldadex.it.features.checkout;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;

import com.daldadex.iti.core.router.TransferResponseModularizationRouter;
import com.daldadex.iti.core.router.TransferResponseRouterParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCheckoutActivity_MembersInjector implements MembersInjector<PaymentCheckoutActivity> {
  private final Provider<PaymentCheckoutViewModel> viewModelProvider;
  /**
   * The router is typed by TransferResponseRouterParams over three types: PerformTransactionState,
   * PerformTransactionResponse and TransferTypeState. The injected router works with those three
   * types.
   */
  private final Provider<TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>> transferResponseRouterProvider;

  public PaymentCheckoutActivity_MembersInjector(Provider<PaymentCheckoutViewModel> viewModelProvider,
      Provider<TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>> transferResponseRouterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.transferResponseRouterProvider = transferResponseRouterProvider;
  }

  @Override
  public void injectMembers(PaymentCheckoutActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // Runs after the view model is assigned, so if the router provider throws, the view model is
    // already set.
    injectTransferResponseRouter(instance, transferResponseRouterProvider.get());
  }

  public static void injectViewModel(PaymentCheckoutActivity instance, PaymentCheckoutViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTransferResponseRouter(
      PaymentCheckoutActivity instance,
      TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>> transferResponseRouter) {
    instance.transferResponseRouter = transferResponseRouter;
  }
}
