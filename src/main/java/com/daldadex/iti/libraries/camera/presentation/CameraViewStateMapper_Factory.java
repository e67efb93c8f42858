/*
 * Dagger factory for CameraViewStateMapper. create() hands out one shared factory that the holder
 * class creates the first time it is touched, and get() and newInstance() build a fresh mapper on
 * each call.
 */
package com.daldadex.iti.libraries.camera.presentation;

import dagger.internal.Factory;

public final class CameraViewStateMapper_Factory implements Factory<CameraViewStateMapper> {
  @Override
  public CameraViewStateMapper get() {
    return newInstance();
  }

  public static CameraViewStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraViewStateMapper newInstance() {
    return new CameraViewStateMapper();
  }

  static final class InstanceHolder {
    private static final CameraViewStateMapper_Factory INSTANCE =
        new CameraViewStateMapper_Factory();

    private InstanceHolder() {}
  }
}
