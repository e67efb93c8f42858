/*
 * Supplies the save-contact view model to the dependency graph by delegating to the presentation
 * module's provideSaveContactViewModel method, with get() routed through the static
 * provideViewModel so both entry points behave the same.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationSaveContactViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationSaveContactViewModelFactory implements Factory<TransferConfirmationSaveContactViewModel> {
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationSaveContactViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public TransferConfirmationSaveContactViewModel get() {
    // Calls the module again on each request; whether the same instance comes back depends on the
    // module method, not on this factory.
    return provideViewModel(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationSaveContactViewModelFactory create(
      TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationSaveContactViewModelFactory(module);
  }

  public static TransferConfirmationSaveContactViewModel provideViewModel(
      TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // A null return from the module fails here with NullPointerException instead of reaching the
    // screen.
    return Preconditions.checkNotNullFromProvides(module.provideSaveContactViewModel());
  }
}
