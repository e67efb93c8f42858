/*
 * Carries a page-detection outcome: a bitmap, an optional bounding tetragon and a detected flag,
 * plus a mutable image source assigned after construction.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;
import com.cyvaren.mobile.sdk._internal.impl.ImageSource;

public final class PageDetectionResult {
    public final Bitmap bitmap;
    public final BoundingTetragon boundingTetragon;
    public final boolean detected;

    public ImageSource source;

    public PageDetectionResult() {
        this(null, null, false);
    }

    public PageDetectionResult(Bitmap bitmap, BoundingTetragon boundingTetragon) {
        // Derives the detected flag from the tetragon: a non-null tetragon means detected and null
        // means not detected.
        this(bitmap, boundingTetragon, boundingTetragon != null);
    }

    public PageDetectionResult(Bitmap bitmap, BoundingTetragon boundingTetragon, boolean detected) {
        this.bitmap = bitmap;
        this.boundingTetragon = boundingTetragon;
        this.detected = detected;
    }

}
