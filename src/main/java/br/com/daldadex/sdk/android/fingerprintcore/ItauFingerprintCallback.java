package br.com.daldadex.sdk.android.fingerprintcore;

/**
 * Receives an authentication outcome, either a result or an exception.
 */
public interface ItauFingerprintCallback {

    void onResult(ItauFingerprintResult itauResult);

    void onError(ItauFingerprintException exception);

}
