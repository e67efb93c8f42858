/*
 * Supplies ICameraResource by taking a CameraResource from provider and returning it through
 * CameraModule2.provideCameraResource, with a null result turned into NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.ICameraResource;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraResourceFactory implements Factory {
  private CameraModule2 module;

  private Provider<CameraResource> provider;

  @Override
  public Object get() {
    return provideCameraResource();
  }

  public  ICameraResource provideCameraResource() {
    return Preconditions.checkNotNull(module.provideCameraResource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for code that holds the module and resource directly; it applies the same null
   * check and does not touch the provider fields.
   */
  public static ICameraResource provideCameraResource(CameraModule2 instance, CameraResource resource) {
    return Preconditions.checkNotNull(instance.provideCameraResource(resource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
