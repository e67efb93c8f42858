/*
 * Supplies PaymentBarcodeTracker with no dependencies: get() calls the module's
 * providePaymentBarcodeTracker directly and rejects a null result.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.paymentbarcode.tracker.PaymentBarcodeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_Companion_ProvidesPaymentBarcodeTrackerFactory implements Factory<PaymentBarcodeTracker> {
  @Override
  public PaymentBarcodeTracker get() {
    return getPaymentBarcodeTracker();
  }

  public PaymentBarcodeTracker getPaymentBarcodeTracker() {
    return providePaymentBarcodeTracker();
  }

  public static PaymentBarcodeTracker providePaymentBarcodeTracker() {
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.providePaymentBarcodeTracker());
  }

  /**
   * Holds one shared instance of this stateless factory. The JVM creates INSTANCE when the holder
   * class is first initialised, and the private constructor keeps the holder itself from being
   * instantiated.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_Companion_ProvidesPaymentBarcodeTrackerFactory INSTANCE = new UnifiedDataModule_Companion_ProvidesPaymentBarcodeTrackerFactory();

    private InstanceHolder() {}
  }
}
