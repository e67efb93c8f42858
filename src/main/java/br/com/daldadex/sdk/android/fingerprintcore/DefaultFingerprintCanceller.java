/*
 * Chooses the canceller matching the fingerprint backend: a SamsungPassManager gives a
 * SamsungCanceller built on its fingerprint object, and any other manager, including null, gives
 * an AndroidFingerprintCanceller.
 */
package br.com.daldadex.sdk.android.fingerprintcore;

import br.com.daldadex.sdk.android.fingerprintcore.android.AndroidFingerprintCanceller;
import br.com.daldadex.sdk.android.fingerprintcore.samsung.SamsungCanceller;
import br.com.daldadex.sdk.android.fingerprintcore.samsung.SamsungPassManager;

public final class DefaultFingerprintCanceller {

    /**
     * Static-only holder; the private constructor prevents instances.
     */
    private DefaultFingerprintCanceller() {

    }

    public static ItauFingerprintCanceller getDefaultInstance(FingerprintManager fingerprintManager) {

        if (fingerprintManager instanceof SamsungPassManager) {

            return new SamsungCanceller(((SamsungPassManager) fingerprintManager).getFingerprint());

        } else {

            return new AndroidFingerprintCanceller();
        }
    }
}
