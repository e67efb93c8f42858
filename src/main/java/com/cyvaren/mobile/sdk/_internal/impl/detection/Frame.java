/*
 * Minimal image contract exposing just width and height, implemented by BitmapFrame and
 * ByteArrayFrame.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

public interface Frame {

  public int getWidth();

  public int getHeight();
  
}
