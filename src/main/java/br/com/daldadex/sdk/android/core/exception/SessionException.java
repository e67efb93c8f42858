package br.com.daldadex.sdk.android.core.exception;

/**
 * The session expired (idle or total timeout) before the request was made.
 */
public class SessionException extends RuntimeException {

    public SessionException(String message) {
        super(message);
    }
}
