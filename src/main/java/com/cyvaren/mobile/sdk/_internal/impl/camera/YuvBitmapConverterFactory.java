/*
 * Dagger factory that creates a new, stateless YuvBitmapConverter on each get or create call.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import dagger.internal.Factory;

public final class YuvBitmapConverterFactory implements Factory<YuvBitmapConverter> {
  private static final YuvBitmapConverterFactory INSTANCE = new YuvBitmapConverterFactory();

  @Override
  public YuvBitmapConverter get() {
    return create();
  }

  public YuvBitmapConverter create() {
    return new YuvBitmapConverter();
  }
}
