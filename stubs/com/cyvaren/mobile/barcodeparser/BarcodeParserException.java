/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.barcodeparser;

public class BarcodeParserException extends Exception {
    static final int INVALID_DATA = 1;
    private final int code;

    BarcodeParserException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
