package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A router answer: its status and converted body (a {@link RouterResponse} when the API method
 * asked for the wrapped answer). The error body of an error status goes into the
 * {@link br.com.daldadex.sdk.android.core.exception.BackendException} raised for it.
 */
public final class BackendResponse<T> implements CallResponse<T> {

    private T body;
    private int code;

    public BackendResponse(Response rawResponse, T body, ResponseBody errorBody) {
        this.body = body;
        this.code = rawResponse.code();
    }

    @Override
    public T body() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public int code() {
        return code;
    }

    /** The status the router reported inside its answer, which may differ from the HTTP one. */
    public void setCode(int code) {
        this.code = code;
    }

    public boolean isWrapped() {
        return body instanceof RouterResponse;
    }

    public RouterResponse<?> routerResponse() {
        return (RouterResponse<?>) body;
    }
}
