/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import android.graphics.Bitmap;
import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;
import com.cyvaren.mobile.sdk._internal.impl.event.PageDetectionWrapper;

public class PageDetectionEvent {
    private final PageDetectionWrapper thisValue;
    private final Bitmap bitmap;
    private final BoundingTetragon boundingTetragon;
    public PageDetectionEvent(PageDetectionWrapper thisValue, Bitmap bitmap, BoundingTetragon boundingTetragon) {
        this.thisValue = thisValue;
        this.bitmap = bitmap;
        this.boundingTetragon = boundingTetragon;
    }
}
