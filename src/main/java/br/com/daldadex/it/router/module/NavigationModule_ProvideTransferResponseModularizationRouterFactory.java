/*
 * Turns a Factory request for the transfer-response router into a call on the module. The router
 * is typed on the payment confirmation's state and response and on TransferTypeState, and the
 * factory refuses a null result. That router opens the transfer receipt, built from the response,
 * or an empty receipt screen when the response is absent.
 */
package br.com.daldadex.it.router.module;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import com.daldadex.iti.core.router.TransferResponseModularizationRouter;
import com.daldadex.iti.core.router.TransferResponseRouterParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the transfer-response router from NavigationModule.provideTransferResponseModularizationRouter(). */
public final class NavigationModule_ProvideTransferResponseModularizationRouterFactory implements
    Factory<TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>> {
  /**
   * Kept for the factory's lifetime; get() delegates with it to the static helper.
   */
  private final NavigationModule module;

  public NavigationModule_ProvideTransferResponseModularizationRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>> get() {
    // Each call runs the module method again, building a new
    // TransferResponseModularizationRouterImpl; that router holds no fields.
    return provideTransferResponseModularizationRouter(module);
  }

  public static NavigationModule_ProvideTransferResponseModularizationRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideTransferResponseModularizationRouterFactory(module);
  }

  /**
   * Usable without a factory instance; it runs the module method once and returns that result.
   */
  public static TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>> provideTransferResponseModularizationRouter(
      NavigationModule instance) {
    // Throws NullPointerException on null; the non-null Kotlin return type of the module method
    // rules it out.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferResponseModularizationRouter());
  }
}
