/*
 * Hands out the TransferConfirmationMessageViewModel from TransferConfirmationPresentationModule.
 * With no dependencies to resolve, get() just passes the stored module to the static
 * provideMessageViewModel, which calls the module's provideMessageViewModel and checks the result
 * against null. create() is a static shortcut for the constructor.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationMessageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TransferConfirmationMessageViewModel of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationMessageViewModelFactory implements Factory<TransferConfirmationMessageViewModel> {
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationMessageViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public TransferConfirmationMessageViewModel get() {
    // Each call goes back to the module, because this class caches nothing.
    return provideMessageViewModel(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationMessageViewModelFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationMessageViewModelFactory(module);
  }

  public static TransferConfirmationMessageViewModel provideMessageViewModel(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // A null message view model fails here with a NullPointerException instead of surfacing later
    // where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideMessageViewModel());
  }
}
