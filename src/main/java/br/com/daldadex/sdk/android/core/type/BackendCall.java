package br.com.daldadex.sdk.android.core.type;

/**
 * Protocol used to identify backend calls.
 */
public interface BackendCall {
    /**
     * TokenCall extends this to mark the calls made for the token.
     */
    void callBackend();
}
