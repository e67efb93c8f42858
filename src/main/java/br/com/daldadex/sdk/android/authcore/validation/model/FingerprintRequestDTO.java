package br.com.daldadex.sdk.android.authcore.validation.model;

/** The body of the validation of a fingerprint's key access. */
public class FingerprintRequestDTO {

    private final String fingerprint;

    public FingerprintRequestDTO(String fingerprint) {
        this.fingerprint = fingerprint;
    }
}
