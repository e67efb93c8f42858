/*
 * Dagger factory for CameraActionMapper. create() returns one shared factory, which the nested
 * holder class builds lazily on first use. get() and newInstance() construct a new mapper on every
 * call.
 */
package com.daldadex.iti.libraries.camera.presentation;

import dagger.internal.Factory;

public final class CameraActionMapper_Factory implements Factory<CameraActionMapper> {
  @Override
  public CameraActionMapper get() {
    return newInstance();
  }

  public static CameraActionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraActionMapper newInstance() {
    return new CameraActionMapper();
  }

  static final class InstanceHolder {
    private static final CameraActionMapper_Factory INSTANCE = new CameraActionMapper_Factory();

    private InstanceHolder() {}
  }
}
