package com.cyvaren.mobile.sdk._internal.extraction;

/**
 * Error that happen while data extraction.
 */

public class ExtractionError {
    public final int code;
    public final String message;

    public ExtractionError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
