/*
 * Supplies the payment summary view model to the dependency graph by calling the presentation
 * module's providePaymentSummaryViewModel method; get() and the static provideViewModel share that
 * one path, and create() builds the factory around a module instance.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentSummaryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentSummaryViewModelFactory implements Factory<TransferConfirmationPaymentSummaryViewModel> {
  /**
   * Module instance held for the factory's lifetime; every get() call goes back to it, so nothing
   * is cached here.
   */
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentSummaryViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public TransferConfirmationPaymentSummaryViewModel get() {
    return provideViewModel(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentSummaryViewModelFactory create(
      TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentSummaryViewModelFactory(module);
  }

  public static TransferConfirmationPaymentSummaryViewModel provideViewModel(
      TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null view model.
    return Preconditions.checkNotNullFromProvides(module.providePaymentSummaryViewModel());
  }
}
