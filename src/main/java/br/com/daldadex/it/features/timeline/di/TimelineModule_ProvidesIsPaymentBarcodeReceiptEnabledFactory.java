/*
 * Gives Dagger the module's payment barcode receipt flag as a Boolean. get boxes the primitive
 * returned by the static providePaymentBarcodeReceiptEnabled.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesIsPaymentBarcodeReceiptEnabledFactory implements Factory<Boolean> {
  private TimelineModule module;

  @Override
  public Boolean get() {
    return providePaymentBarcodeReceiptEnabled(module);
  }

  public static boolean providePaymentBarcodeReceiptEnabled(TimelineModule instance) {
    return instance.providePaymentBarcodeReceiptEnabled();
  }
}
