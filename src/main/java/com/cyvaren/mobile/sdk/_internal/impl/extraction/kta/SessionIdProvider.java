/*
 * Supplies the session id an extraction sends; failures surface as an ExtractionException.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.mobile.sdk._internal.extraction.ExtractionException;

public interface SessionIdProvider {
    String getSessionId() throws ExtractionException;
}
