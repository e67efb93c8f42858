package br.com.daldadex.sdk.android.authcore.login.model;

/** The body of a logon with the key access (fingerprint). */
public class KeyAccessDTO {
}
