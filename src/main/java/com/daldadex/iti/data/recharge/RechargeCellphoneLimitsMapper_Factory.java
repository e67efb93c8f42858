/*
 * Supplies RechargeCellphoneLimitsMapper through Dagger's Factory. The factory holds no state, and
 * each call to get builds a separate mapper with the no-argument constructor.
 */
package com.daldadex.iti.data.recharge;

import dagger.internal.Factory;

public final class RechargeCellphoneLimitsMapper_Factory implements Factory<RechargeCellphoneLimitsMapper> {
  public RechargeCellphoneLimitsMapper_Factory() {
  }

  @Override
  public RechargeCellphoneLimitsMapper get() {
    return newInstance();
  }

  public static RechargeCellphoneLimitsMapper_Factory create() {
    return new RechargeCellphoneLimitsMapper_Factory();
  }

  public static RechargeCellphoneLimitsMapper newInstance() {
    return new RechargeCellphoneLimitsMapper();
  }
}
