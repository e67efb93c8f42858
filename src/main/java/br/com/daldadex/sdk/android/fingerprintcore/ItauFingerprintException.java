package br.com.daldadex.sdk.android.fingerprintcore;

/**
 * Checked fingerprint failure; reason holds an error code only with the two-string constructor, so
 * otherwise getReason returns null.
 */
public class ItauFingerprintException extends Exception {

    private String reason;

    public ItauFingerprintException(String message) {
        super(message);
    }

    public ItauFingerprintException(String message, String errorCode) {
        super(message);
        this.reason = errorCode;
    }

    public ItauFingerprintException(Exception e) {
        super(e);
    }

    public String getReason() {
        return reason;
    }
}
