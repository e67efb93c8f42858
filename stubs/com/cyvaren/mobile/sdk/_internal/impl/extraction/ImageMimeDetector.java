/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.kmc.ken.engines.data.Image;

public class ImageMimeDetector {
    public static String detectMimeType(Image image) {
        // FIXME body
        return null;
    }
}
