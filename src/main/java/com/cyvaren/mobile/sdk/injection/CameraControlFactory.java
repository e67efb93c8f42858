/*
 * Supplies the ICameraControl binding by passing a CameraControl from provider through
 * CameraModule2.provideCameraControl, which returns it unchanged; a null result throws
 * NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.ICameraControl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraControlFactory implements Factory {
  private CameraModule2 module;

  private Provider<CameraControl> provider;

  @Override
  public Object get() {
    return provideCameraControl();
  }

  public  ICameraControl provideCameraControl() {
    return Preconditions.checkNotNull(module.provideCameraControl(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static variant for callers that already hold the module and a CameraControl; it does not use
   * the provider fields but applies the same null check.
   */
  public static ICameraControl provideCameraControl(CameraModule2 instance, CameraControl cameraControl) {
    return Preconditions.checkNotNull(instance.provideCameraControl(cameraControl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
