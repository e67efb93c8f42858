/*
 * Sets the recharge view model, a transfer validation view model and a payment router on the
 * carrier offer activity. The router is typed as PaymentsModularizationRouter parameterised with
 * TransferTypeState, so the provider must be bound for exactly that generic type. injectMembers
 * reads the three providers in order and assigns each result through its static setter, which
 * writes a package-visible field.
 */
package com.daldadex.iti.features.recharge.cellphone.carrieroffers;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;

import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeCarrierOfferActivity_MembersInjector implements MembersInjector<RechargeCarrierOfferActivity> {
  private final Provider<RechargeViewModel> viewModelProvider;

  private final Provider<TransferValidationViewModel> transferValidationViewModelProvider;

  /**
   * Dagger treats the type argument as part of the binding key, so a router bound for another type
   * argument would not satisfy this provider.
   */
  private final Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider;

  public RechargeCarrierOfferActivity_MembersInjector(Provider<RechargeViewModel> viewModelProvider,
      Provider<TransferValidationViewModel> transferValidationViewModelProvider,
      Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.transferValidationViewModelProvider = transferValidationViewModelProvider;
    this.paymentRouterProvider = paymentRouterProvider;
  }

  @Override
  public void injectMembers(RechargeCarrierOfferActivity instance) {
    // RechargeViewModel is assigned first. If a later provider throws, the validation view model
    // and router stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectTransferValidationViewModel(instance, transferValidationViewModelProvider.get());
    injectPaymentRouter(instance, paymentRouterProvider.get());
  }

  public static void injectViewModel(RechargeCarrierOfferActivity instance,
      RechargeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTransferValidationViewModel(RechargeCarrierOfferActivity instance,
      TransferValidationViewModel transferValidationViewModel) {
    instance.transferValidationViewModel = transferValidationViewModel;
  }

  public static void injectPaymentRouter(RechargeCarrierOfferActivity instance,
      PaymentsModularizationRouter<TransferTypeState> paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }
}
