/*
 * Null-object FingerprintManager: every query reports false, and both authenticate methods return
 * a canceller whose cancel does nothing.
 */
package br.com.daldadex.sdk.android.fingerprintcore;

public class EmptyFingerprintManager implements FingerprintManager {

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isHardwareDetected() {
        return false;
    }

    @Override
    public boolean hasEnrolledFingerprints() {
        return false;
    }

    @Override
    public ItauFingerprintCanceller authenticate(ItauFingerprintCallback callback) {

        // The callback is never invoked, so neither onResult nor onError arrives.
        return new ItauFingerprintCanceller() {

            @Override
            public void cancel() {
            }

        };
    }

    @Override
    public ItauFingerprintCanceller authenticate(ItauFingerprintCallback callback, ItauFingerprintCanceller canceller) {

        // The passed canceller is ignored and a fresh no-op one is returned.
        return new ItauFingerprintCanceller() {

            @Override
            public void cancel() {
            }

        };
    }
}
