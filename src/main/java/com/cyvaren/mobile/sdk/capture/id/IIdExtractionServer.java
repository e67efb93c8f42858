/*
 * Extraction server contract that adds an ID extraction request taking IdParameters.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

public interface IIdExtractionServer extends IExtractionServer {
    void extractId(IdParameters parameters);
}
