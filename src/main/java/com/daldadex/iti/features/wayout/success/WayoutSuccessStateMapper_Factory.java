/*
 * Supplies WayoutSuccessStateMapper instances, which need no dependencies. create returns a single
 * shared factory, while get and newInstance build a new mapper on every call.
 */
package com.daldadex.iti.features.wayout.success;

import dagger.internal.Factory;

public final class WayoutSuccessStateMapper_Factory implements Factory<WayoutSuccessStateMapper> {
  @Override
  public WayoutSuccessStateMapper get() {
    return newInstance();
  }

  public static WayoutSuccessStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WayoutSuccessStateMapper newInstance() {
    return new WayoutSuccessStateMapper();
  }

  /**
   * The holder creates INSTANCE lazily on the first create call, relying on class initialization
   * so it is set up only once.
   */
  static final class InstanceHolder {
    private static final WayoutSuccessStateMapper_Factory INSTANCE = new WayoutSuccessStateMapper_Factory();

    private InstanceHolder() {}
  }
}
