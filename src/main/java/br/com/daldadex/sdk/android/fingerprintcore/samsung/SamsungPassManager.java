package br.com.daldadex.sdk.android.fingerprintcore.samsung;

import br.com.daldadex.sdk.android.fingerprintcore.FingerprintManager;

import com.samsung.android.sdk.pass.SpassFingerprint;

/** A fingerprint manager over Samsung Pass; its readings are cancelled through its SpassFingerprint. */
public abstract class SamsungPassManager implements FingerprintManager {

    public abstract SpassFingerprint getFingerprint();
}
