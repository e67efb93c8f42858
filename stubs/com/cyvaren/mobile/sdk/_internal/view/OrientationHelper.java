/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.Surface;
import android.view.WindowManager;

import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage.KUIMessageOrientation;

/** Turns overlay drawings to the message orientation and follows the display's rotation. */
public class OrientationHelper {
    private int displayRotation;

    /** Rotates the matrix about the centre of a width x height area to the orientation. */
    public void setupMatrix(Matrix matrix, int width, int height, KUIMessageOrientation orientation) {
        float degrees;
        switch (orientation) {
            case LANDSCAPE:
                degrees = 90;
                break;
            case REVERSEPORTRAIT:
                degrees = 180;
                break;
            case REVERSELANDSCAPE:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        matrix.setRotate(degrees - displayRotation, width / 2f, height / 2f);
    }

    /** Reads the display's current rotation. */
    public void update(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        displayRotation = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
    }
}
