package br.com.daldadex.security.token.exception;

/**
 * No one-time password can be given now; ttl is the number of seconds until one can.
 */
public class UnavailableTokenException extends Exception {

    public final int ttl;

    public UnavailableTokenException(int ttl, String message) {
        super(message);
        this.ttl = ttl;
    }
}
