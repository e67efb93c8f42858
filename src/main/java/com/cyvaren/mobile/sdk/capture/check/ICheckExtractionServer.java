/*
 * Extraction-server contract for checks that adds a way to hand the check's own parameters to the
 * server before it runs.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

public interface ICheckExtractionServer extends IExtractionServer {
    void setParameters(CheckParameters checkParameters);
}
