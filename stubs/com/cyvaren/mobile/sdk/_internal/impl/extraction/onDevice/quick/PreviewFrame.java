/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.mobile.sdk.frame.Frame;
public class PreviewFrame {
    private final byte[] array;
    private final int width;
    private final int height;
    private final int rotation;
    public PreviewFrame(byte[] array, int width, int height, int rotation) {
        this.array = array;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
