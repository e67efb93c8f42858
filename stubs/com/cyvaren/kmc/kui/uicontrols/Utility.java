/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import android.graphics.Bitmap;

public class Utility {
    public static double isHighResolutionCamera;  // 
    public static boolean isLowLightCamera;  // 
    public static boolean isWideAngleCamera;  // 
    public static boolean isHdrCamera;  // 
    public static boolean isOisCamera;  // 
    public static boolean isDualCamera;  // 
    public static Bitmap previewToBitmap(byte[] data, int width, int height, int format, int targetRotation) {
        // FIXME body
        return null;
    }
    public static Bitmap rotateBitmap(Bitmap cachedBitmap, int intValue) {
        // FIXME body
        return null;
    }
}
