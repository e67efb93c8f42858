/*
 * Read-only view over a PreviewImageReadyBusEvent, handed to preview listeners. Every getter
 * delegates to that event, so bitmap calls share and reorient its single cached bitmap.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Bitmap;

public final class RealtimeVideoEvent {

    private final PreviewImageReadyBusEvent previewEvent;

    public RealtimeVideoEvent(PreviewImageReadyBusEvent previewEvent) {
        this.previewEvent = previewEvent;
    }

    /**
     * The Boolean is unboxed when passed on, so null throws NullPointerException; true applies the
     * frame's rotation.
     */
    public Bitmap getBitmap(Boolean hasToFlip) {
        return previewEvent.getBitmap(hasToFlip);
    }

    public Bitmap getRotatedBitmap() {
        return previewEvent.getRotatedBitmap();
    }

    public int getCorrectedRotation() {
        return previewEvent.getCorrectedRotation();
    }

    public int getRotation() {
        return previewEvent.rotation;
    }

    public byte[] getData() {
        return previewEvent.data;
    }

    public int getWidth() {
        return previewEvent.width;
    }

    public int getHeight() {
        return previewEvent.height;
    }
}
