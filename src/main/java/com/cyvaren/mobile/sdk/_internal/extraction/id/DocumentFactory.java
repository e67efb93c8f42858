package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.kmc.ken.engines.data.Image;

public interface DocumentFactory {
    /**
     * Creates an empty document from the given image.
     *
     * @param image image for which document is created.
     * @return document
     */
    Document createDocument(Image image);
}
