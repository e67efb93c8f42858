/*
 * Dagger factory for BitmapToYuvConverter. Each newInstance call asks converterProvider for an
 * IArgbToYuvConverter and wraps it in a new converter.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IArgbToYuvConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class for the {@link com.cyvaren.mobile.sdk._internal.impl.BitmapToYuvConverter}.
 */
public final class BitmapToYuvConverterFactory implements Factory<BitmapToYuvConverter> {
  private Provider<IArgbToYuvConverter> converterProvider;

  @Override
  public BitmapToYuvConverter get() {
    return newInstance();
  }

  public BitmapToYuvConverter newInstance() {
    return new BitmapToYuvConverter(converterProvider.get());
  }
}
