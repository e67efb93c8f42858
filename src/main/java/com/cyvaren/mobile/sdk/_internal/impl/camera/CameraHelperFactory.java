/*
 * Dagger factory that builds a new CameraHelper from the provided Context on every get or create
 * call; createFactory wraps the constructor.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraHelperFactory implements Factory<CameraHelper> {
  private final Provider<Context> contextProvider;

  @Override
  public CameraHelper get() {
    return create();
  }

  public CameraHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public CameraHelper create() {
    // The context provider is read again for each helper.
    return new CameraHelper(contextProvider.get());
  }

  public static CameraHelperFactory createFactory(Provider<Context> contextProvider) {
    return new CameraHelperFactory(contextProvider);
  }
}
