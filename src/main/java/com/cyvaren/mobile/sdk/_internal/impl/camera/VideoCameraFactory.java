/*
 * Dagger factory that builds a new VideoCamera on each get or create call, passing it a bus and a
 * video resource provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCameraFactory implements Factory<VideoCamera> {
  private Provider<IBus> bus;

  private Provider<IVideoResourceProvider> videoResourceProvider;

  public VideoCameraFactory(
      Provider<IBus> bus, Provider<IVideoResourceProvider> videoResourceProvider) {
    this.bus = bus;
    this.videoResourceProvider = videoResourceProvider;
  }

  @Override
  public VideoCamera get() {
    return create();
  }

  public VideoCamera create() {
    // Both providers are read on every call, so no VideoCamera is shared between calls.
    return new VideoCamera(bus.get(), videoResourceProvider.get());
  }
}
