package br.com.daldadex.sdk.android.core.endpoint;

import java.io.IOException;

/**
 * One request to the backend, run by {@link EndpointAdapter}.
 */
public interface BackendCall<T> {

    CallResponse<T> execute() throws IOException;
}
