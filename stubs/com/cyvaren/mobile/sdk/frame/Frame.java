/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.frame;

import android.graphics.Bitmap;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.google.mlkit.vision.face.Face;

public class Frame {
    public VrsImage createVrsImage() {
        // FIXME body
        return null;
    }
    private Bitmap bitmap;
    public Bitmap getBitmap() {
        return bitmap;
    }
    private Face inputImage;
    public Face getInputImage() {
        return inputImage;
    }
}
