/*
 * Supplies the payment geolocation repository straight from the validation module's
 * provideGeolocationRepository method, with no other inputs; get() and the static
 * providePaymentGeolocationRepository follow the same path.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory implements Factory<PaymentGeolocationRepository> {
  private final TransferValidationModule module;

  public TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory(TransferValidationModule module) {
    this.module = module;
  }

  @Override
  public PaymentGeolocationRepository get() {
    return providePaymentGeolocationRepository(module);
  }

  public static TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory create(
      TransferValidationModule module) {
    return new TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory(module);
  }

  public static PaymentGeolocationRepository providePaymentGeolocationRepository(
      TransferValidationModule module) {
    // The module method name differs from this factory's method name, but both yield the same
    // repository; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGeolocationRepository());
  }
}
