/*
 * Supplies a PaymentBarcodeTracker through the Dagger Factory contract. get() delegates to the
 * static provideTracker(), which takes no inputs, calls the module and rejects a null result with
 * a NullPointerException.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.paymentbarcode.tracker.PaymentBarcodeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_ProvidesPaymentBarcodeTrackerFactory implements Factory<PaymentBarcodeTracker> {
  @Override
  public PaymentBarcodeTracker get() {
    return provideTracker();
  }

  public static PaymentBarcodeTracker provideTracker() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.providePaymentBarcodeTracker());
  }

  /**
   * Holds one shared factory instance, which the JVM builds only when it first initializes this
   * nested class.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_ProvidesPaymentBarcodeTrackerFactory INSTANCE = new UnifiedDataModule_ProvidesPaymentBarcodeTrackerFactory();

    private InstanceHolder() {}
  }
}
