/*
 * get() forwards to the instance provideCamera, which fetches a converter on every call and throws
 * NullPointerException with the fixed message if the module returns null; the static overload does
 * the same for a module and converter supplied by the caller.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.IBitmapConverter;
import com.cyvaren.mobile.sdk._internal.impl.camera.YuvBitmapConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the IBitmapConverter binding by passing a YuvBitmapConverter from cameraProvider to
 * provideCameraSession.
 */
public final class CameraFactory implements Factory {
  private InjectionModule module;

  private Provider<YuvBitmapConverter> cameraProvider;

  @Override
  public Object get() {
    return provideCamera();
  }

  public  IBitmapConverter provideCamera() {
    return Preconditions.checkNotNull(module.provideCameraSession(cameraProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Needs no factory state, so it works where only the module instance and a YuvBitmapConverter
   * are at hand.
   */
  public static IBitmapConverter provideCamera(InjectionModule instance, YuvBitmapConverter camera) {
    return Preconditions.checkNotNull(instance.provideCameraSession(camera), "Cannot return null from a non-@Nullable @Provides method");
  }
}
