/*
 * Frame over a raw byte array that starts at a given offset. Its width and height are stored at
 * construction rather than derived from the array.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

public class ByteArrayFrame implements Frame {
  
  protected final byte[] data;
  protected final int offset;
  
  protected final int width;
  protected final int height;

  public ByteArrayFrame(byte[] data, int offset, int width, int height) {
    if (data == null) {
      throw new IllegalArgumentException("data is null");
    }
    // A value of zero passes and only negatives throw; for example, a width of -1 gives "width <
    // 0: -1". The offset is stored without any check.
    checkNonNegative(width, "width");
    checkNonNegative(height, "height");

    this.data = data;
    this.offset = offset;
    this.width = width;
    this.height = height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }
  
  private static void checkNonNegative(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " < 0: " + value);
    }
  }
       
}
