package com.cyvaren.mobile.sdk._internal.extraction;

/**
 * Exception that carries an extraction error.
 */

public class ExtractionException extends Exception {
    public final ExtractionError error;
    public ExtractionException(ExtractionError error) {
        this.error = error;
    }
}
