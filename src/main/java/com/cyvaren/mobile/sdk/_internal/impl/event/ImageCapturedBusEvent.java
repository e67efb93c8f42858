/*
 * Holds a captured image in a mutable public Image field, built by passing the given bitmap
 * through Bitmap.createBitmap.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.Image;

public class ImageCapturedBusEvent {

    public Image image;

    public ImageCapturedBusEvent(Bitmap bitmap) {
        image = new Image(bitmap.createBitmap(bitmap));
    }

}
