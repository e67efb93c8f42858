/*
 * Serializable envelope pairing an extraction result with an exception response.
 */
package com.cyvaren.mobile.sdk.capture.extraction;

import java.io.Serializable;

public class ExtractorResponse<T extends Serializable> implements Serializable {
    public T result;

    public ExceptionResponse exceptionResponse;
}
