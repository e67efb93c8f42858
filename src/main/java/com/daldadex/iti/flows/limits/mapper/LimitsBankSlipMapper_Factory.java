/*
 * Builds LimitsBankSlipMapper objects through its no-argument constructor. create() always returns
 * the one shared factory kept in InstanceHolder, while get() and newInstance() make a new mapper
 * on each call.
 */
package com.daldadex.iti.flows.limits.mapper;

import dagger.internal.Factory;

public final class LimitsBankSlipMapper_Factory implements Factory<LimitsBankSlipMapper> {
  @Override
  public LimitsBankSlipMapper get() {
    return newInstance();
  }

  public static LimitsBankSlipMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LimitsBankSlipMapper newInstance() {
    return new LimitsBankSlipMapper();
  }

  /**
   * The JVM initializes this nested holder on first access, which creates INSTANCE lazily and
   * exactly once.
   */
  static final class InstanceHolder {
    private static final LimitsBankSlipMapper_Factory INSTANCE = new LimitsBankSlipMapper_Factory();

    private InstanceHolder() {}
  }
}
