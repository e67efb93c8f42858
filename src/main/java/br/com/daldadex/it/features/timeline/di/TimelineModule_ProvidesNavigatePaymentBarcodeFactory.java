/*
 * Supplies a NavigatePaymentBarcode by calling the module's provideNavigatePaymentBarcode through
 * the static method of the same name.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineModule_ProvidesNavigatePaymentBarcodeFactory implements Factory<NavigatePaymentBarcode> {
  private TimelineModule module;

  @Override
  public NavigatePaymentBarcode get() {
    return provideNavigatePaymentBarcode(module);
  }

  public static NavigatePaymentBarcode provideNavigatePaymentBarcode(TimelineModule instance) {
    // A null returned by the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatePaymentBarcode());
  }
}
