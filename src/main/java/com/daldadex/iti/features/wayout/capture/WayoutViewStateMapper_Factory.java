/*
 * Supplies WayoutViewStateMapper objects, which need no dependencies: create always returns the
 * one shared factory, while each get builds a new mapper through newInstance.
 */
package com.daldadex.iti.features.wayout.capture;

import dagger.internal.Factory;

public final class WayoutViewStateMapper_Factory implements Factory<WayoutViewStateMapper> {
  public WayoutViewStateMapper_Factory() {}

  @Override
  public WayoutViewStateMapper get() {
    return this.provideWayoutViewStateMapper();
  }

  public WayoutViewStateMapper provideWayoutViewStateMapper() {
    return newInstance();
  }

  public static WayoutViewStateMapper_Factory create() {
    return WayoutViewStateMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static WayoutViewStateMapper newInstance() {
    return new WayoutViewStateMapper();
  }

  /**
   * The JVM initialises this holder on the first call to create, so INSTANCE is built once,
   * lazily, without explicit locking.
   */
  static final class InstanceHolder {
    private static final WayoutViewStateMapper_Factory INSTANCE = new WayoutViewStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
