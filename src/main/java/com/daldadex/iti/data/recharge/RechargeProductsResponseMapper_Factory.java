/*
 * Supplies RechargeProductsResponseMapper through Dagger's Factory. The factory keeps no state, so
 * create returns a fresh factory each time and every get builds a new mapper.
 */
package com.daldadex.iti.data.recharge;

import dagger.internal.Factory;

public final class RechargeProductsResponseMapper_Factory implements Factory<RechargeProductsResponseMapper> {
  public RechargeProductsResponseMapper_Factory() {
  }

  @Override
  public RechargeProductsResponseMapper get() {
    return newInstance();
  }

  public static RechargeProductsResponseMapper_Factory create() {
    return new RechargeProductsResponseMapper_Factory();
  }

  public static RechargeProductsResponseMapper newInstance() {
    return new RechargeProductsResponseMapper();
  }
}
