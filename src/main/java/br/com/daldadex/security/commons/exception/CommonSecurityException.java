package br.com.daldadex.security.commons.exception;

/**
 * Failure of a security operation (storage, channel, token); unchecked, as its callers throw and
 * catch it without declaring it.
 */
public class CommonSecurityException extends RuntimeException {

    public CommonSecurityException(String message) {
        super(message);
    }

    public CommonSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
