/*
 * Supplies PixLimitsMapper for injection through one shared factory returned by create. get and
 * newInstance each construct a new PixLimitsMapper with no arguments on every call.
 */
package com.daldadex.iti.common.data.pixkey.mapper;

import dagger.internal.Factory;

public final class PixLimitsMapper_Factory implements Factory<PixLimitsMapper> {
  @Override
  public PixLimitsMapper get() {
    return newInstance();
  }

  public static PixLimitsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PixLimitsMapper newInstance() {
    return new PixLimitsMapper();
  }

  static final class InstanceHolder {
    private static final PixLimitsMapper_Factory INSTANCE = new PixLimitsMapper_Factory();

    private InstanceHolder() {
    }
  }
}
