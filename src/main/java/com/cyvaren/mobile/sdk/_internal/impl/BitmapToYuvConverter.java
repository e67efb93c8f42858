/*
 * Converts a Bitmap to YUV bytes. It copies the bitmap's pixels into a packed ARGB int array and
 * hands that array, with the bitmap's size, to the injected IArgbToYuvConverter.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import android.graphics.Bitmap;

import com.cyvaren.mobile.sdk._internal.IArgbToYuvConverter;
import com.cyvaren.mobile.sdk._internal.IBitmapToYuvConverter;

import javax.inject.Inject;

/**
 * Converter that extracts YUV array from bitmap image.
 */
public class BitmapToYuvConverter implements IBitmapToYuvConverter {

    private final IArgbToYuvConverter converter;

    @Override
    public byte[] toYuvBytes(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] argb = new int[width * height];
        // A stride equal to width packs rows back to back, so the array has exactly width*height
        // entries, as the converter expects.
        image.getPixels(argb, 0, width, 0, 0, width, height);

        return converter.convertArgbToYuv(argb, width, height);
    }

    @Inject
    public BitmapToYuvConverter(IArgbToYuvConverter converter) {

        this.converter = converter;
    }
}
