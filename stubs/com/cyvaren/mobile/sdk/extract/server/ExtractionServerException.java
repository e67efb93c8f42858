/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.server;

/** An extraction server refused or failed a request; the code is the server's (0 when none). */
public class ExtractionServerException extends RuntimeException {
    private final int code;

    public ExtractionServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
