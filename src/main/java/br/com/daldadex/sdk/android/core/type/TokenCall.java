package br.com.daldadex.sdk.android.core.type;

/**
 * Implemented by classes that call token.
 */
public interface TokenCall extends BackendCall {
}
