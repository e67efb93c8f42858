package br.com.daldadex.sdk.android.authcore;

/** The kind of authentication a flow runs with. */
public enum AuthType {
    CARD
}
