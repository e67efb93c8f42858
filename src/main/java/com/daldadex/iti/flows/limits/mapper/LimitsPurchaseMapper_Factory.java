/*
 * Builds LimitsPurchaseMapper objects through their no-argument constructor. create() hands back
 * one shared factory, and each get() or newInstance() call makes a new mapper.
 */
package com.daldadex.iti.flows.limits.mapper;

import dagger.internal.Factory;

public final class LimitsPurchaseMapper_Factory implements Factory<LimitsPurchaseMapper> {
  @Override
  public LimitsPurchaseMapper get() {
    return newInstance();
  }

  public static LimitsPurchaseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LimitsPurchaseMapper newInstance() {
    return new LimitsPurchaseMapper();
  }

  /**
   * Class initialization of this holder creates the single factory instance lazily the first time
   * create() reads it.
   */
  static final class InstanceHolder {
    private static final LimitsPurchaseMapper_Factory INSTANCE = new LimitsPurchaseMapper_Factory();

    private InstanceHolder() {}
  }
}
