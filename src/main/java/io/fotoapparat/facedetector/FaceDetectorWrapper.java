/*
 * Exposes face detection implemented in native code: create returns an instance backed by a native
 * handle, and detectFaces on CppProxy forwards the image bytes, size and rotation, together with
 * that handle, to a native method that returns the rectangles found.
 */
package io.fotoapparat.facedetector;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("all")
public abstract class FaceDetectorWrapper {
  public abstract ArrayList<Rectangle> detectFaces(byte[] imageData, int imageWidth, int imageHeight, int clockWise);

  public static native FaceDetectorWrapper create(String cacheDirAbsolutePath);

  static final class CppProxy extends FaceDetectorWrapper {
    /**
     * Set by destroy, so the native object is released at most once even when destroy runs from
     * both a caller and finalize.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private final long nativeRef;

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy() {
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    protected void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public ArrayList<Rectangle> detectFaces(byte[] imageData, int imageWidth, int imageHeight, int clockWise) {
      return native_detectFaces(this.nativeRef, imageData, imageWidth, imageHeight, clockWise);
    }
    private native ArrayList<Rectangle> native_detectFaces(long _nativeRef, byte[] imageData, int imageWidth, int imageHeight, int clockWise);
  }
}
