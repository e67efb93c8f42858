/*
 * Supplies LoadingViewStateMapper instances, which need no dependencies. create hands back one
 * shared factory, while get and newInstance build a new mapper on every call.
 */
package com.daldadex.iti.features.wayout.loading;

import dagger.internal.Factory;

public final class LoadingViewStateMapper_Factory implements Factory<LoadingViewStateMapper> {
  @Override
  public LoadingViewStateMapper get() {
    return newInstance();
  }

  public static LoadingViewStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingViewStateMapper newInstance() {
    return new LoadingViewStateMapper();
  }

  /**
   * The nested holder creates INSTANCE only when create first reads it, relying on the JVM's
   * one-time class initialization.
   */
  static final class InstanceHolder {
    private static final LoadingViewStateMapper_Factory INSTANCE = new LoadingViewStateMapper_Factory();

    private InstanceHolder() {}
  }
}
