/*
 * Exposes the boolean from ReceiveModule.providePaymentRequestBatch as a Boolean binding for
 * Dagger.
 */
package br.com.daldadex.it.features.receive;

import dagger.internal.Factory;

public final class ReceiveModule_ProvidesPaymentRequestBatchFactory implements Factory<Boolean> {
  private ReceiveModule module;

  public ReceiveModule_ProvidesPaymentRequestBatchFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean and cannot be null, so no null check is needed
    // before returning it.
    return providePaymentRequestBatch(module);
  }

  public static ReceiveModule_ProvidesPaymentRequestBatchFactory create(ReceiveModule module) {
    return new ReceiveModule_ProvidesPaymentRequestBatchFactory(module);
  }

  public static boolean providePaymentRequestBatch(ReceiveModule instance) {
    return instance.providePaymentRequestBatch();
  }
}
