/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import com.cyvaren.kmc.kui.uicontrols.Utility;
import com.cyvaren.mobile.sdk.frame.Frame;

/** A preview frame of the camera (NV21), turned upright by its rotation. */
public class PreviewFrame extends Frame {
    private final byte[] data;
    private final int width;
    private final int height;
    private final int rotation;
    private Bitmap bitmap;

    public PreviewFrame(byte[] data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    @Override
    public Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = Utility.rotateBitmap(Utility.previewToBitmap(data, width, height, ImageFormat.NV21, rotation), rotation);
        }
        return bitmap;
    }
}
