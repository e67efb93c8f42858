/*
 * Supplies the IVideoResource that CameraModule2 binds under "_asset_": get() delegates to
 * provideAssetCameraSource, which passes an AssetVideoResource from assetProvider through the
 * module.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;
import com.cyvaren.mobile.sdk._internal.impl.camera.AssetVideoResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetCameraSourceFactory implements Factory {
  private CameraModule2 module;

  private Provider<AssetVideoResource> assetProvider;

  @Override
  public Object get() {
    return provideAssetCameraSource();
  }

  public  IVideoResource provideAssetCameraSource() {
    // The provider is queried on every call, and a null module result throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideAssetCameraSource(assetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
