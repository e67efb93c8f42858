/*
 * Sets the four injected fields of a TransferValueActivity. injectMembers takes one value from
 * each provider in this order: view model, validation view slice, payments router, external
 * payment router. It passes each value to a static setter that assigns the activity's field
 * directly. The setters do no checks, so whatever a provider returns, null included, ends up in
 * the field.
 */
package br.com.daldadex.it.features.transfer.value;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;

import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferValueActivity_MembersInjector implements MembersInjector<TransferValueActivity> {
  private Provider<TransferValueViewModel> viewModelProvider;

  private Provider<TransferValidationViewSlice> viewSliceProvider;

  private Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider;

  private Provider<PaymentRouter> paymentRouterExternalProvider;

  @Override
  public void injectMembers(TransferValueActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectViewSlice(instance, viewSliceProvider.get());
    // Two routers are injected into distinct fields. A PaymentsModularizationRouter typed on
    // TransferTypeState goes into paymentRouter, and a separate PaymentRouter goes into
    // paymentRouterExternal.
    injectPaymentRouter(instance, paymentRouterProvider.get());
    injectPaymentRouterExternal(instance, paymentRouterExternalProvider.get());
  }

  public static void injectViewModel(TransferValueActivity instance,
      TransferValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewSlice(TransferValueActivity instance,
      TransferValidationViewSlice viewSlice) {
    instance.viewSlice = viewSlice;
  }

  public static void injectPaymentRouter(TransferValueActivity instance,
      PaymentsModularizationRouter<TransferTypeState> paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void injectPaymentRouterExternal(TransferValueActivity instance,
      PaymentRouter paymentRouterExternal) {
    instance.paymentRouterExternal = paymentRouterExternal;
  }
}
