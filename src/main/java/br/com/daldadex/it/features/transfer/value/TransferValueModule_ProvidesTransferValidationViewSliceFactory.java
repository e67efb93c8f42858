/*
 * Supplies a TransferValidationViewSlice from the held TransferValueModule. This is the type that
 * TransferValueActivity's injector expects for its viewSlice field. get() calls the static method,
 * which invokes provideValidationSlice() on the module each time.
 */
package br.com.daldadex.it.features.transfer.value;

import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferValueModule_ProvidesTransferValidationViewSliceFactory implements Factory<TransferValidationViewSlice> {
  private final TransferValueModule module;

  public TransferValueModule_ProvidesTransferValidationViewSliceFactory(TransferValueModule module) {
    this.module = module;
  }

  @Override
  public TransferValidationViewSlice get() {
    return provideTransferValidationViewSlice(module);
  }

  public static TransferValueModule_ProvidesTransferValidationViewSliceFactory create(
      TransferValueModule module) {
    return new TransferValueModule_ProvidesTransferValidationViewSliceFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null slice from the module with a NullPointerException
   * instead of passing it on.
   */
  public static TransferValidationViewSlice provideTransferValidationViewSlice(
      TransferValueModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidationSlice());
  }
}
