package br.com.daldadex.sdk.android.core.exception;

/**
 * The router answered with an HTTP code outside 2xx.
 */
public class RouterException extends RuntimeException {

    private final int code;

    public RouterException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
