/*
 * Exposes the platform fingerprint service through the SDK's FingerprintManager interface.
 * Availability requires both detected hardware and at least one enrolled fingerprint.
 * Authentication wraps the caller's callback in an AndroidAuthenticatorCallback and starts a scan
 * tied to the canceller's signal. The canceller is returned at once, and results arrive later
 * through the callback.
 */
package br.com.daldadex.sdk.android.fingerprintcore.android;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import br.com.daldadex.sdk.android.fingerprintcore.FingerprintManager;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCallback;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCanceller;

public final class AndroidFingerprintManager implements FingerprintManager {

    private final FingerprintManagerCompat delegate;

    private AndroidFingerprintManager(Context context) {
        delegate = FingerprintManagerCompat.from(context);
    }

    public static AndroidFingerprintManager getInstance(Context context) {
        // The application context is used, so the manager keeps no reference to the passed-in
        // context itself. Each call builds a new instance.
        return new AndroidFingerprintManager(context.getApplicationContext());
    }

    @Override
    public boolean isAvailable() {
        return isHardwareDetected() && hasEnrolledFingerprints();
    }

    @Override
    public boolean isHardwareDetected() {
        return delegate.isHardwareDetected();
    }

    @Override
    public boolean hasEnrolledFingerprints() {
        return delegate.hasEnrolledFingerprints();
    }

    @Override
    public ItauFingerprintCanceller authenticate(ItauFingerprintCallback callback) {
        ItauFingerprintCanceller canceller = new AndroidFingerprintCanceller();
        return authenticate(callback, canceller);
    }

    @Override
    public ItauFingerprintCanceller authenticate(ItauFingerprintCallback callback, ItauFingerprintCanceller canceller) {
        FingerprintManagerCompat.AuthenticationCallback authenticationCallback = createAuthenticationCallback(callback);
        // The canceller must be an AndroidFingerprintCanceller, or this cast throws
        // ClassCastException. A null crypto object and flags 0 are passed, so a success carries no
        // unlocked crypto object.
        delegate.authenticate(null, 0, ((AndroidFingerprintCanceller) canceller).getCancellationSignal(), authenticationCallback, null);
        return canceller;
    }

    private FingerprintManagerCompat.AuthenticationCallback createAuthenticationCallback(ItauFingerprintCallback callback) {
        FingerprintManagerCompat.AuthenticationCallback authenticationCallback = new AndroidAuthenticatorCallback(callback);

        return authenticationCallback;
    }

}
