package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;

public interface VrsDocumentProvider {
    /**
     * Creates a document from the provided VRS image.
     *
     * @param labelImageEngineId label image engine id to use.
     * @param documentType      type of the document.
     * @param vrsImage          image to provide data to VRS engine.
     * @return a document that contains the data from the given VRS image.
     */
    Document createDocumentFromVrs(String labelImageEngineId, String documentType, VrsImage vrsImage);
}
