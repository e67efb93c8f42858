/*
 * Exposes PaymentContactsModule.providesIsTransactionAvailabilityEnabled as a Factory of Boolean,
 * with the module as its only state.
 */
package com.daldadex.iti.features.payment.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvidesIsTransactionAvailabilityEnabledFactory implements Factory<Boolean> {
  private final PaymentContactsModule module;

  public PaymentContactsModule_ProvidesIsTransactionAvailabilityEnabledFactory(PaymentContactsModule module) {
    this.module = module;
  }

  public static PaymentContactsModule_ProvidesIsTransactionAvailabilityEnabledFactory create(PaymentContactsModule module) {
    return new PaymentContactsModule_ProvidesIsTransactionAvailabilityEnabledFactory(module);
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean. The module is asked again on each call, and
    // the factory keeps no copy.
    return provideTransactionAvailabilityEnabled(module);
  }

  public static boolean provideTransactionAvailabilityEnabled(PaymentContactsModule instance) {
    // A primitive boolean cannot be null, so unlike the object-returning factories this method
    // skips checkNotNullFromProvides.
    return instance.providesIsTransactionAvailabilityEnabled();
  }
}
