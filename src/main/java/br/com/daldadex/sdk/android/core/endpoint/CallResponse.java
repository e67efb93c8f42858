package br.com.daldadex.sdk.android.core.endpoint;

/**
 * The answer of a {@link BackendCall}.
 */
public interface CallResponse<T> {

    T body();
}
