/*
 * Lets Dagger build LimitsRechargeResponseMapper: it needs no providers, so get and the static
 * newInstance both just call the no-argument constructor, producing one new object per call.
 */
package com.daldadex.iti.data.limits;

import dagger.internal.Factory;

public final class LimitsRechargeResponseMapper_Factory implements Factory<LimitsRechargeResponseMapper> {
  public LimitsRechargeResponseMapper_Factory() {
  }

  @Override
  public LimitsRechargeResponseMapper get() {
    return newInstance();
  }

  public static LimitsRechargeResponseMapper_Factory create() {
    return new LimitsRechargeResponseMapper_Factory();
  }

  public static LimitsRechargeResponseMapper newInstance() {
    return new LimitsRechargeResponseMapper();
  }
}
