package br.com.daldadex.sdk.android.core.type;

/**
 * Marker class used as an intent to restart the last backend call executed.
 */
public final class RetryLastBackendRequest {
}
