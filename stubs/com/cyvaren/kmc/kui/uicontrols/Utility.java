/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Camera helpers. The camera kind flags tell which camera the device has; the stand-in camera is
 * none of these kinds.
 */
public class Utility {
    public static boolean isHighResolutionCamera;
    public static boolean isLowLightCamera;
    public static boolean isWideAngleCamera;
    public static boolean isHdrCamera;
    public static boolean isOisCamera;
    public static boolean isDualCamera;

    /** A preview frame (YUV, as the camera gives it) as a bitmap. */
    public static Bitmap previewToBitmap(byte[] data, int width, int height, int format, int targetRotation) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(data, format, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
