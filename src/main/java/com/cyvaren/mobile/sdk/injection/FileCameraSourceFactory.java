/*
 * Supplies the IVideoResource bound under "_file_" in CameraModule2: a FileVideoResource from
 * fileProvider is passed through provideFileCameraSource, and a null return raises
 * NullPointerException rather than reaching the caller.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;
import com.cyvaren.mobile.sdk._internal.impl.camera.FileVideoResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileCameraSourceFactory implements Factory {
  private CameraModule2 module;

  private Provider<FileVideoResource> fileProvider;

  @Override
  public Object get() {
    return provideFileCameraSource();
  }

  public  IVideoResource provideFileCameraSource() {
    return Preconditions.checkNotNull(module.provideFileCameraSource(fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
