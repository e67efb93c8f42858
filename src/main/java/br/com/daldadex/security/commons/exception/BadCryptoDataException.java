package br.com.daldadex.security.commons.exception;

/**
 * Data that cannot be read, decrypted or verified: malformed JSON, a wrong key, a bad checksum.
 */
public class BadCryptoDataException extends CommonSecurityException {

    public BadCryptoDataException(String message) {
        super(message);
    }

    public BadCryptoDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
