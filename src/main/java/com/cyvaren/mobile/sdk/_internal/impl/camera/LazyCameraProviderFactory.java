/*
 * Dagger factory creating a new LazyCameraProvider from the provided Context on each get or create
 * call, so each provider keeps its own cached camera wrapper.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LazyCameraProviderFactory implements Factory<LazyCameraProvider> {
  private final Provider<Context> contextProvider;

  @Override
  public LazyCameraProvider get() {
    return create();
  }

  public LazyCameraProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public LazyCameraProvider create() {
    return new LazyCameraProvider(contextProvider.get());
  }

  public static LazyCameraProviderFactory createFactory(Provider<Context> contextProvider) {
    return new LazyCameraProviderFactory(contextProvider);
  }
}
