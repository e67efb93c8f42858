/*
 * Stops a Samsung Pass identify request and, if one was supplied, a second SDK canceller, so a
 * single cancel() call reaches both.
 */
package br.com.daldadex.sdk.android.fingerprintcore.samsung;

import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCanceller;

import com.samsung.android.sdk.pass.SpassFingerprint;

public class SamsungCanceller implements ItauFingerprintCanceller {

    private final SpassFingerprint delegate;
    private final ItauFingerprintCanceller canceller;

    public SamsungCanceller(SpassFingerprint delegate) {
        this.delegate = delegate;
        this.canceller = null;
    }

    public SamsungCanceller(SpassFingerprint delegate, ItauFingerprintCanceller canceller) {
        this.delegate = delegate;
        this.canceller = canceller;
    }

    @Override
    public void cancel() {
        delegate.cancelIdentify();
        // The one-argument constructor leaves canceller null, so in that case only the Samsung
        // request is cancelled.
        if (canceller != null) {
            canceller.cancel();
        }
    }
}
