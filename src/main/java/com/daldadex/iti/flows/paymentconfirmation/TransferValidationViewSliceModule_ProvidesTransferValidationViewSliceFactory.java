/*
 * Provides a TransferValidationViewSlice for Dagger from TransferValidationViewSliceModule: get()
 * and the static method both call the module's provideTransferValidationViewSlice. The factory
 * keeps only the module and not the result, so each get() asks the module again.
 */
package com.daldadex.iti.flows.paymentconfirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module method is provideTransferValidationViewSlice; the factory keeps the name the component calls.
 */
public final class TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory implements Factory<TransferValidationViewSlice> {
  private final TransferValidationViewSliceModule module;

  public TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory(TransferValidationViewSliceModule module) {
    this.module = module;
  }

  @Override
  public TransferValidationViewSlice get() {
    return providesTransferValidationViewSlice(module);
  }

  public static TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory create(TransferValidationViewSliceModule module) {
    return new TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory(module);
  }

  public static TransferValidationViewSlice providesTransferValidationViewSlice(TransferValidationViewSliceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferValidationViewSlice());
  }
}
