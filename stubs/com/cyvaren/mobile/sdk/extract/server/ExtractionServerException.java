/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.server;

public class ExtractionServerException {
    private final int intValue;
    private final String message;
    public ExtractionServerException(int intValue, String message) {
        this.intValue = intValue;
        this.message = message;
    }
}
