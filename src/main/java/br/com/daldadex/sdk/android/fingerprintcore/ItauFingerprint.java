package br.com.daldadex.sdk.android.fingerprintcore;

import android.content.Context;

import br.com.daldadex.sdk.android.fingerprintcore.android.AndroidFingerprintManager;

/** Picks the fingerprint manager of the device. */
public final class ItauFingerprint {

    private ItauFingerprint() {
    }

    /** The Android fingerprint manager where the device has a fingerprint sensor, else an empty one. */
    public static FingerprintManager getInstance(Context context) {
        AndroidFingerprintManager manager = AndroidFingerprintManager.getInstance(context);
        return manager.isHardwareDetected() ? manager : new EmptyFingerprintManager();
    }
}
