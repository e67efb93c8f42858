/*
 * Dagger factory that builds a new MlKitFaceDetector on each get call, using a context from the
 * provider. Each instance lazily creates and owns its own ML Kit client.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MlKitFaceDetectorFactory implements Factory<MlKitFaceDetector> {
  private Provider<Context> contextProvider;

  public MlKitFaceDetectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MlKitFaceDetector get() {
    return newFaceDetector();
  }

  public MlKitFaceDetector newFaceDetector() {
    return new MlKitFaceDetector(contextProvider.get());
  }
}
