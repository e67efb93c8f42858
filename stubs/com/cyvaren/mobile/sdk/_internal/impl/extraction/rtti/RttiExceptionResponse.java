/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
public class RttiExceptionResponse implements ExceptionResponse {
    private final String source;
    public RttiExceptionResponse(String source) {
        this.source = source;
    }
}
