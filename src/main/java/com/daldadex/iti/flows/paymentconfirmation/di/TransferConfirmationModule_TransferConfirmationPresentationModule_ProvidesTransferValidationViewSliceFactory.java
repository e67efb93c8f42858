/*
 * Supplies the transfer validation view slice by calling the presentation module's
 * provideTransferValidationViewSlice method; the factory takes no other dependencies, so the
 * module alone decides how the slice is built.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferValidationViewSliceFactory implements Factory<TransferValidationViewSlice> {
  /**
   * Held for the factory's lifetime and shared by all get() calls.
   */
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferValidationViewSliceFactory(
      TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public TransferValidationViewSlice get() {
    // Every request reaches the module again, so this factory adds no caching of its own.
    return provideTransferValidationViewSlice(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferValidationViewSliceFactory create(
      TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferValidationViewSliceFactory(module);
  }

  public static TransferValidationViewSlice provideTransferValidationViewSlice(
      TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // NullPointerException is thrown here if the module returns null for the slice.
    return Preconditions.checkNotNullFromProvides(module.provideTransferValidationViewSlice());
  }
}
