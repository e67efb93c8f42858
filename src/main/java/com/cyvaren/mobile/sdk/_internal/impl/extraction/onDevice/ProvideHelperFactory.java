/*
 * Creates a new OnDeviceHelper from a provided Android Context each time get() runs.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideHelperFactory implements Factory {
  private Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideHelper();
  }

  public OnDeviceHelper provideHelper() {
    // No null check is applied, since a constructor call never yields null.
    return new OnDeviceHelper(contextProvider.get());
  }
}
