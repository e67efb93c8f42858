/*
 * Supplies CarrierOfferMapper through Dagger's Factory. It holds no state, and each get builds a
 * new mapper with the no-argument constructor.
 */
package com.daldadex.iti.data.recharge.cellphone;

import dagger.internal.Factory;

public final class CarrierOfferMapper_Factory implements Factory<CarrierOfferMapper> {
  public CarrierOfferMapper_Factory() {
  }

  @Override
  public CarrierOfferMapper get() {
    return newInstance();
  }

  public static CarrierOfferMapper_Factory create() {
    return new CarrierOfferMapper_Factory();
  }

  public static CarrierOfferMapper newInstance() {
    return new CarrierOfferMapper();
  }
}
