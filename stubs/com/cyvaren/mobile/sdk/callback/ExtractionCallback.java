/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.callback;

import com.cyvaren.mobile.sdk.image.ImageProvider;

/** Told of extractions; reads their images from the provider. */
public class ExtractionCallback {
    private final ImageProvider imageProvider;

    public ExtractionCallback(ImageProvider imageProvider) {
        this.imageProvider = imageProvider;
    }

    public ImageProvider getImageProvider() {
        return imageProvider;
    }
}
