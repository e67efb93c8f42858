/*
 * Frame backed by an Android Bitmap. It rejects null at construction and reads the width and
 * height from the bitmap on every call.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import android.graphics.Bitmap;

public class BitmapFrame implements Frame {

  protected final Bitmap bitmap;

  public BitmapFrame(Bitmap bitmap) {
    if (bitmap == null) {
      throw new IllegalArgumentException("bitmap is null");
    }
    this.bitmap = bitmap;
  }

  @Override
  public int getWidth() {
    return bitmap.getWidth();
  }

  @Override
  public int getHeight() {
    return bitmap.getHeight();
  }

}
