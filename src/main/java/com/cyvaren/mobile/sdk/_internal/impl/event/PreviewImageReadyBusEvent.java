/*
 * Holds one NV21 preview frame with its size and rotation, and converts it to a Bitmap on demand.
 * The frame is decoded once into a cache. Later requests for another angle rotate the cached
 * bitmap by the difference instead of decoding again, and clearCache forces a fresh decode.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import com.cyvaren.kmc.kui.uicontrols.Utility;
import com.cyvaren.mobile.sdk._internal.impl.ImageSource;

public class PreviewImageReadyBusEvent {

    public final int format = ImageFormat.NV21;
    public final byte[] data;
    public final int width;
    public final int height;
    public final int rotation;

    public ImageSource imageSource;

    private Bitmap cachedBitmap;

    private int cachedRotation;

    public PreviewImageReadyBusEvent(byte[] data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public void clearCache() {
        cachedBitmap = null;
    }

    /**
     * Get preview bitmap.
     * 
     * @param rotatedBitmap
     *            Whether the event's rotation is applied to the bitmap.
     * @return The Bitmap.
     */
    public Bitmap getBitmap(boolean rotatedBitmap) {
        Bitmap bitmap;
        if (rotatedBitmap) {
            bitmap = loadRotatedBitmap(rotation);
        } else {
            bitmap = loadRotatedBitmap(0);
        }
        return bitmap;
    }

    public Bitmap getRotatedBitmap() {
        int correctedRotation = getCorrectedRotation();
        return loadRotatedBitmap(correctedRotation);
    }

    public int getCorrectedRotation() {
        int correctedRotation;
        // With rotation 90, a 640x480 frame is landscape and 90 is not a multiple of 180, so it is
        // not swapped and the result is 0. A 480x640 frame at 90 counts as swapped and keeps 90.
        if (isDimensionSwapped(rotation)) {
            correctedRotation = rotation;
        } else {
            correctedRotation = rotation - 90;
        }
        return correctedRotation;
    }

    private boolean isDimensionSwapped(int currentRotation) {
        boolean swapped;
        // Equal sides count as landscape. A negative rotation such as -90 gives -90 % 180 == -90,
        // which is not zero, so it is treated like 90.
        boolean isLandscapeImage = width >= height;
        boolean isLandscapeRotation = (currentRotation % 180) == 0;
        if (isLandscapeImage) {
            swapped = isLandscapeRotation;
        } else {
            swapped = !isLandscapeRotation;
        }

        return swapped;
    }

    private Bitmap loadRotatedBitmap(int targetRotation) {
        if (cachedBitmap == null) {
            cachedBitmap = Utility.previewToBitmap(data, width, height, format, targetRotation);
            cachedRotation = targetRotation;
        } else {
            // Rotates the cached bitmap by the difference: cached at 0 and asked for 90, it
            // rotates by 90 and the stored angle then becomes 90.
            if (targetRotation != cachedRotation) {
                cachedBitmap = Utility.rotateBitmap(cachedBitmap, targetRotation - cachedRotation);
                cachedRotation = targetRotation;
            }
        }
        return cachedBitmap;
    }

}
