/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.kmc.ken.engines.data.Image;

/** The type an image is sent as: a stored image by its file's name, a bitmap as JPEG. */
public class ImageMimeDetector {
    public static String detectMimeType(Image image) {
        String path = image.getFilePath();
        if (path != null) {
            String lower = path.toLowerCase(java.util.Locale.ROOT);
            if (lower.endsWith(".png")) return "image/png";
            if (lower.endsWith(".tif") || lower.endsWith(".tiff")) return "image/tiff";
        }
        return "image/jpeg";
    }
}
