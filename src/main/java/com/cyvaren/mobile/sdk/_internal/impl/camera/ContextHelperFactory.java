/*
 * Dagger factory producing a new ContextHelper from the provided Context on each get or create
 * call; the static createFactory just calls the constructor.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<ContextHelper> {
  private final Provider<Context> contextProvider;

  @Override
  public ContextHelper get() {
    return create();
  }

  public ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ContextHelper create() {
    // Each call reads the context provider again, so this factory caches no helper.
    return new ContextHelper(contextProvider.get());
  }

  public static ContextHelperFactory createFactory(Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }
}
