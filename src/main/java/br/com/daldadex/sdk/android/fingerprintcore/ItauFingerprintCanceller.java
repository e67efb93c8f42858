package br.com.daldadex.sdk.android.fingerprintcore;

/**
 * Returned by authenticate as the handle for cancelling that attempt.
 */
public interface ItauFingerprintCanceller {

    void cancel();
}
