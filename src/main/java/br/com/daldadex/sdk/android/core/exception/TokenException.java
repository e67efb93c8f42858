package br.com.daldadex.sdk.android.core.exception;

/**
 * The token step of a transaction did not complete.
 */
public class TokenException extends RuntimeException {

    public enum Type {
        CANCELED,
        INTERRUPTED,
        UNEXPECTED
    }

    private final Type type;

    public TokenException(Type type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
