/*
 * Hands out the TransferConfirmationPaymentMethodViewModel from
 * TransferConfirmationPresentationModule. The factory holds only the module, set by the
 * constructor or create(). get() forwards to the static providePaymentMethodViewModel, which calls
 * the module's providePaymentMethodViewModel and checks the result against null. Callers that
 * already have the module can use the static method directly.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentMethodViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TransferConfirmationPaymentMethodViewModel of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentMethodViewModelFactory implements Factory<TransferConfirmationPaymentMethodViewModel> {
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentMethodViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public TransferConfirmationPaymentMethodViewModel get() {
    // There is no caching: every get() reaches the module, so repeated injection gets whatever the
    // module returns each time.
    return providePaymentMethodViewModel(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentMethodViewModelFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentMethodViewModelFactory(module);
  }

  public static TransferConfirmationPaymentMethodViewModel providePaymentMethodViewModel(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodViewModel());
  }
}
