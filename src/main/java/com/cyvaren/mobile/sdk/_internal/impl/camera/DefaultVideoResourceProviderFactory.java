/*
 * Dagger factory that builds a new DefaultVideoResourceProvider from the provided Context on each
 * get or createInstance call; create is the static wrapper around the constructor.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultVideoResourceProviderFactory implements
    Factory<DefaultVideoResourceProvider> {
  private final Provider<Context> contextProvider;

  @Override
  public DefaultVideoResourceProvider get() {
    return createInstance();
  }

  public DefaultVideoResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public DefaultVideoResourceProvider createInstance() {
    // Storage set on one provider does not carry over to the next, because each call creates a
    // fresh one.
    return new DefaultVideoResourceProvider(contextProvider.get());
  }

  public static DefaultVideoResourceProviderFactory create(Provider<Context> contextProvider) {
    return new DefaultVideoResourceProviderFactory(contextProvider);
  }
}
