/*
 * Returns the TransferValidationViewSlice built by the module's
 * providesTransferValidationViewSlice, which takes no other inputs; get passes the stored module
 * to the static proxy, and the proxy rejects a null result.
 */
package br.com.daldadex.it.features.timeline.di;

import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineModule_ProvidesTransferValidationViewSliceFactory implements Factory<TransferValidationViewSlice> {
  private TimelineModule module;

  @Override
  public TransferValidationViewSlice get() {
    return proxyProvidesTransferValidationViewSlice(module);
  }

  public static TransferValidationViewSlice proxyProvidesTransferValidationViewSlice(
      TimelineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTransferValidationViewSlice());
  }
}
