package br.com.daldadex.sdk.android.authcore;

/** Told when the facial biometry of a high-risk transaction has finished. */
public interface AuthBiometryFinish {
}
