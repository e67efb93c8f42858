package br.com.daldadex.sdk.android.authcore.login;

import br.com.daldadex.sdk.android.authcore.validation.model.FingerprintRequestDTO;

/** Builds the bodies of the key access (fingerprint) calls. */
public final class KeyAccessUtil {

    private KeyAccessUtil() {
    }

    /** The body that validates the key access of a read fingerprint. */
    public static FingerprintRequestDTO getKeyAccessPersistent(String fingerprint) {
        return new FingerprintRequestDTO(fingerprint);
    }
}
