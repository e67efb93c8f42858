/*
 * Converts an NV21 camera frame into a Bitmap by compressing the whole frame to JPEG in memory and
 * then decoding that JPEG.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.cyvaren.mobile.sdk._internal.camera.IBitmapConverter;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class YuvBitmapConverter implements IBitmapConverter {
  @Inject
  public YuvBitmapConverter() {

  }

  @Override
  public Bitmap convertToBitmap(byte[] yuvImageData, int width, int height) {
    ByteArrayOutputStream tmpOutputStream = new ByteArrayOutputStream();
    // The rectangle covers the full width-by-height frame and 90 is the JPEG quality, so the
    // result is lossy; the data must be NV21 laid out for exactly these dimensions.
    new YuvImage(yuvImageData, ImageFormat.NV21, width, height, null).compressToJpeg(
        new Rect(0, 0, width, height) , 90, tmpOutputStream);
    byte[] buffer = tmpOutputStream.toByteArray();
    // decodeByteArray returns null if the JPEG bytes cannot be decoded.
    return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
  }
}
