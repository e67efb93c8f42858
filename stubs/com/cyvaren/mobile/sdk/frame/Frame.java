/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.frame;

import android.graphics.Bitmap;

import com.cyvaren.android.abc.vrs.VrsImage;
import com.google.mlkit.vision.common.InputImage;

/** A camera frame, as a bitmap and as the inputs of the face detector and the recognition engine. */
public abstract class Frame {
    public abstract Bitmap getBitmap();

    public InputImage getInputImage() {
        return InputImage.fromBitmap(getBitmap(), 0);
    }

    public VrsImage createVrsImage() {
        VrsImage image = new VrsImage();
        image.loadBitmap(getBitmap(), 0);
        return image;
    }
}
