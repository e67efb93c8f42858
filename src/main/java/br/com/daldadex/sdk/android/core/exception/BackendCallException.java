package br.com.daldadex.sdk.android.core.exception;

/**
 * A backend call failed; the cause tells why.
 */
public class BackendCallException extends RuntimeException {

    public BackendCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
