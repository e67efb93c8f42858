/*
 * Wraps an androidx CancellationSignal behind the SDK's canceller interface. The manager passes
 * this same signal to the platform authenticate call, so cancel() stops that scan.
 */
package br.com.daldadex.sdk.android.fingerprintcore.android;

import androidx.core.os.CancellationSignal;

import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCanceller;

public class AndroidFingerprintCanceller implements ItauFingerprintCanceller {

    private final CancellationSignal delegate = new CancellationSignal();

    @Override
    public void cancel() {
        delegate.cancel();
    }

    public CancellationSignal getCancellationSignal() {
        return delegate;
    }
}
