/*
 * Hands out the TransferConfirmationHeaderViewModel from TransferConfirmationPresentationModule,
 * whose method takes no injected arguments. The static provideHeaderViewModel is where the module
 * is called and a null result is rejected; get() only forwards the stored module to it.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationHeaderViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TransferConfirmationHeaderViewModel of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationHeaderViewModelFactory implements Factory<TransferConfirmationHeaderViewModel> {
  /**
   * Fixed at construction; create() and the constructor are the only ways to set it.
   */
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationHeaderViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public TransferConfirmationHeaderViewModel get() {
    return provideHeaderViewModel(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationHeaderViewModelFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationHeaderViewModelFactory(module);
  }

  public static TransferConfirmationHeaderViewModel provideHeaderViewModel(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // checkNotNullFromProvides throws a NullPointerException on a null header view model, so no
    // injection site receives null.
    return Preconditions.checkNotNullFromProvides(module.provideHeaderViewModel());
  }
}
