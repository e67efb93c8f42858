/*
 * Turns one call of an API method into an OkHttp POST to the router. withArguments sorts each
 * argument by its parameter annotation into the RequestDTO or the progress listener. It then fills
 * the HTTP headers from the method, the session, the user agent and the operation key. build
 * serialises the DTO as the JSON body, so withArguments must run before build; the getters let
 * callers read or change that state between the two.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.SDKProgressListener;
import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.sdk.android.core.SessionManager;
import br.com.daldadex.sdk.android.core.endpoint.http.Body;
import br.com.daldadex.sdk.android.core.endpoint.http.Header;
import br.com.daldadex.sdk.android.core.endpoint.http.Path;
import br.com.daldadex.sdk.android.core.endpoint.http.Query;
import br.com.daldadex.sdk.android.core.endpoint.http.ReqProgress;
import br.com.daldadex.sdk.android.core.endpoint.http.webview.Protocol;
import br.com.daldadex.sdk.android.core.model.RequestDTO;
import br.com.daldadex.sdk.android.core.model.WebViewRequestDTO;

import java.lang.annotation.Annotation;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the router request of one API call: the arguments go into a {@link RequestDTO} (body,
 * path, query and router headers), which is posted as JSON to the router endpoint with the
 * operation and the session values as HTTP headers.
 */
final class RequestBuilder {

    /** HTTP header that names the router operation. */
    static final String OP_HEADER = "op";
    private static final String USER_AGENT = "User-Agent";

    private final String apiUrl;
    private final MethodInfo methodInfo;
    private final RequestDTO routerRequest;
    /**
     * Real HTTP headers of the POST, kept apart from the router headers that travel inside the
     * DTO.
     */
    private final Headers.Builder headers = new Headers.Builder();
    /**
     * Stays null unless a parameter carries ReqProgress; build wraps the body only when it is set.
     */
    private SDKProgressListener progressListener;

    RequestBuilder(String apiUrl, MethodInfo methodInfo) {
        this.apiUrl = apiUrl;
        this.methodInfo = methodInfo;
        this.routerRequest = new RequestDTO(methodInfo.callMethod);
    }

    RequestBuilder withArguments(Object[] args) {
        // args is indexed by parameter position, so it must hold at least one entry per parameter;
        // every annotation on a parameter acts, and values go through String.valueOf, so a null
        // argument becomes "null".
        Annotation[][] parameters = methodInfo.method.getParameterAnnotations();
        for (int i = 0; i < parameters.length; i++) {
            Object arg = args[i];
            for (Annotation annotation : parameters[i]) {
                if (annotation instanceof Body) {
                    routerRequest.setBody(arg);
                } else if (annotation instanceof Path) {
                    routerRequest.addPath(((Path) annotation).value(), String.valueOf(arg));
                } else if (annotation instanceof Query) {
                    routerRequest.addQuery(((Query) annotation).value(), String.valueOf(arg));
                } else if (annotation instanceof Header) {
                    routerRequest.addHeader(((Header) annotation).value(), String.valueOf(arg));
                } else if (annotation instanceof ReqProgress) {
                    // The cast throws a ClassCastException if the annotated argument is not an
                    // SDKProgressListener.
                    progressListener = (SDKProgressListener) arg;
                } else if (annotation instanceof Protocol) {
                    ((WebViewRequestDTO) arg).copy(routerRequest);
                }
            }
        }
        for (String header : methodInfo.routerHeaders) {
            // Each entry is split at its first colon and both sides are trimmed, so "X-Canal:
            // app:1" gives key X-Canal and value app:1; an entry with no colon makes substring
            // throw.
            int colon = header.indexOf(':');
            routerRequest.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
        }
        for (String header : methodInfo.headers) {
            headers.add(header);
        }
        SessionManager session = SessionManager.getInstance();
        // set replaces any same-named header added from the method above, so session values win
        // over declared ones.
        if (session.existsAuthToken()) {
            headers.set(SessionManager.X_AUTH_TOKEN, session.getAuthToken());
        }
        if (session.existsClientId()) {
            headers.set(SessionManager.X_CLIENT_ID, session.getClientId());
        }
        if (session.existsFlowId()) {
            headers.set(SessionManager.X_FLOW_ID, session.getFlowId());
        }
        if (session.existsAuthSession()) {
            headers.set(SessionManager.X_AUTH_SESSION, session.getAuthSession());
        }
        String userAgent = BackendClient.userAgent();
        if (userAgent != null) {
            headers.set(USER_AGENT, userAgent);
        }
        // Set last, so the resolved operation overrides any op header the method declares.
        headers.set(OP_HEADER, getOpKey());
        return this;
    }

    /**
     * @return the router operation: the one the flows received from the router map the key to,
     * else the key itself.
     */
    String getOpKey() {
        String op = BackendClient.getFlowManager().getOp(methodInfo.opKey);
        return op != null ? op : methodInfo.opKey;
    }

    String getApiUrl() {
        return apiUrl;
    }

    RequestDTO getRouterRequest() {
        return routerRequest;
    }

    Headers.Builder getHeaders() {
        return headers;
    }

    Request build() {
        // The DTO is serialised here, not in withArguments, so changes made through
        // getRouterRequest before build are sent.
        RequestBody body = RequestBody.create(SDKUtils.JSON, SDKUtils.GSON.toJson(routerRequest));
        if (progressListener != null) {
            body = new ProgressRequestBody(body, progressListener);
        }
        // Always a POST whatever the method's CallMethod is; the DTO carries that method to the
        // router.
        return new Request.Builder().url(apiUrl).headers(headers.build()).post(body).build();
    }
}
