/*
 * Supplies a Boolean by routing get() to the module's isPaymentBarcodeEnabled through a static
 * helper; the helper returns a primitive boolean, which is autoboxed on the way out.
 */
package com.daldadex.iti.features.loan.di;

import dagger.internal.Factory;

public final class LoanModule_ProvidingModule_ProvidesIsPaymentBarcodeEnabledFactory implements Factory<Boolean> {
  private LoanModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return isPaymentBarcodeEnabled();
  }

  public Boolean isPaymentBarcodeEnabled() {
    return providePaymentBarcodeEnabled(module);
  }

  public static boolean providePaymentBarcodeEnabled(LoanModule.ProvidingModule module) {
    return module.isPaymentBarcodeEnabled();
  }
}
