package br.com.daldadex.it.features.receive;

import dagger.internal.Factory;

public final class ReceiveModule_ProvidesPaymentRequestBatchFactory implements Factory<Boolean> {
  private ReceiveModule module;

  public ReceiveModule_ProvidesPaymentRequestBatchFactory() {
  }

  @Override
  public Boolean get() {
    return providePaymentRequestBatch(module);
  }

  /**
   * Returns a primitive boolean, and get() autoboxes it to meet the Factory<Boolean> contract.
   */
  public static boolean providePaymentRequestBatch(ReceiveModule instance) {
    return instance.providePaymentRequestBatch();
  }
}
