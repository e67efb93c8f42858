package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;

public interface DocumentFieldFiller {
    /**
     * Fills specified document with fields.
     *
     * @param labelImageEngineId label image engine id to use.
     * @param documentType      type of the document.
     * @param document          document to fill.
     * @param image             image to get data from.
     */
    void fillFields(String labelImageEngineId, String documentType, Document document, VrsImage image);
}
