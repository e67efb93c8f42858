/*
 * Hands out the TransferConfirmationButtonViewModel from TransferConfirmationPresentationModule,
 * which the module builds without any injected arguments. get() and the static
 * provideButtonViewModel both end in the module's provideButtonViewModel, and create() pairs the
 * factory with one module instance.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationButtonViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TransferConfirmationButtonViewModel of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationButtonViewModelFactory implements Factory<TransferConfirmationButtonViewModel> {
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationButtonViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public TransferConfirmationButtonViewModel get() {
    // Nothing is stored, so each get() asks the module afresh, and whether the same view model
    // comes back is up to the module.
    return provideButtonViewModel(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationButtonViewModelFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationButtonViewModelFactory(module);
  }

  public static TransferConfirmationButtonViewModel provideButtonViewModel(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideButtonViewModel());
  }
}
