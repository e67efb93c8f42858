/*
 * Holds only a nested Builder. The Builder keeps a context from its constructor and takes a
 * callback and a fingerprint manager through setters, each of which returns the same builder for
 * chaining.
 */
package br.com.daldadex.fingerprint.ui;

import android.content.Context;

import br.com.daldadex.sdk.android.fingerprintcore.FingerprintManager;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCallback;

/** The dialog that asks for the fingerprint. */
public final class ItauFingerprintDialog {

    /**
     * Private, so the outer class itself is never instantiated.
     */
    private ItauFingerprintDialog() {
    }

    /** Gathers the dialog's theme (through its context), callback and fingerprint manager. */
    public static final class Builder {
        /**
         * Final, so the context is fixed once the builder is made.
         */
        private final Context context;
        private ItauFingerprintCallback callback;
        private FingerprintManager fingerprintManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(ItauFingerprintCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setFingerprintManager(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
            return this;
        }
    }
}
