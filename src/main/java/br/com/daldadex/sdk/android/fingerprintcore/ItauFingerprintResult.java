package br.com.daldadex.sdk.android.fingerprintcore;

/** The outcome of a fingerprint reading; HELP carries the sensor's hint as its message. */
public enum ItauFingerprintResult {
    AUTHENTICATED,
    FAILED,
    HELP;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
