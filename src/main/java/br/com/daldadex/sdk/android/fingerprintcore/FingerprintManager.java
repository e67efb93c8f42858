/*
 * Fingerprint backend contract: three capability checks plus two authenticate variants, each
 * returning a canceller for the started attempt.
 */
package br.com.daldadex.sdk.android.fingerprintcore;

public interface FingerprintManager {

    boolean isAvailable();

    boolean isHardwareDetected();

    boolean hasEnrolledFingerprints();

    ItauFingerprintCanceller authenticate(ItauFingerprintCallback callback);

    ItauFingerprintCanceller authenticate(ItauFingerprintCallback callback, ItauFingerprintCanceller canceller);
}
