/*
 * Reads one reflected API method's annotations, or a webview request's values, into final fields,
 * all in the constructor, so nothing changes after construction. The verb annotations are tried in
 * a fixed order, and the first one present supplies the operation key and path. The middleware and
 * pre-login annotations supply only a key. A webview request overrides the key, the microservice
 * flag and the method. The return type decides whether the answer is a RouterResponse wrapper and
 * which type its body is converted to.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.endpoint.http.CALL;
import br.com.daldadex.sdk.android.core.endpoint.http.CallMethod;
import br.com.daldadex.sdk.android.core.endpoint.http.Cacheable;
import br.com.daldadex.sdk.android.core.endpoint.http.DELETE;
import br.com.daldadex.sdk.android.core.endpoint.http.GET;
import br.com.daldadex.sdk.android.core.endpoint.http.Headers;
import br.com.daldadex.sdk.android.core.endpoint.http.MicroserviceRequest;
import br.com.daldadex.sdk.android.core.endpoint.http.PATCH;
import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.endpoint.http.PUT;
import br.com.daldadex.sdk.android.core.endpoint.http.PreLogin;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterHeaders;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;
import br.com.daldadex.sdk.android.core.endpoint.http.UseDefaultRouterPublicUrl;
import br.com.daldadex.sdk.android.core.endpoint.http.webview.RequestFromWebview;
import br.com.daldadex.sdk.android.core.endpoint.legacy.Middleware;
import br.com.daldadex.sdk.android.core.endpoint.legacy.MiddlewareUniversal;
import br.com.daldadex.sdk.android.core.model.WebViewRequestDTO;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What the annotations of one API method say about its request, read once per method.
 */
final class MethodInfo {

    /**
     * A single shared array; since it is empty it cannot be changed, so every method without
     * header annotations can hold the same one.
     */
    private static final String[] NO_HEADERS = new String[0];

    final Method method;
    final String opKey;
    final CallMethod callMethod;
    final String requestUrl;
    final boolean isMiddleware;
    final boolean isMiddlewareUniversal;
    /**
     * -1 when neither middleware annotation is present, which CryptoMiddlewareCaller reads as
     * keeping the client's own timeout.
     */
    final int middlewareConnectTimeout;
    final int middlewareReadTimeout;
    final boolean isPublic;
    final boolean isRouterMicroservice;
    final boolean useDefaultRouterPublicUrl;
    final boolean isCacheable;
    final boolean isWrappedResponse;
    final Type responseType;
    final String[] headers;
    final String[] routerHeaders;

    MethodInfo(Method method) {
        this(method, null);
    }

    MethodInfo(Method method, WebViewRequestDTO webViewRequest) {
        this.method = method;
        Middleware middleware = method.getAnnotation(Middleware.class);
        MiddlewareUniversal universal = method.getAnnotation(MiddlewareUniversal.class);
        PreLogin preLogin = method.getAnnotation(PreLogin.class);
        String key = "";
        String path = "";
        // POST stays the method when the only annotation present is POST, RequestFromWebview, a
        // middleware or a pre-login annotation, or when there is none.
        CallMethod httpMethod = CallMethod.POST;
        // The first match wins: a method carrying both GET and POST is read as GET. A method with
        // none of these annotations keeps an empty key and path.
        if (method.isAnnotationPresent(GET.class)) {
            GET a = method.getAnnotation(GET.class);
            key = a.opKey();
            path = a.path();
            httpMethod = CallMethod.GET;
        } else if (method.isAnnotationPresent(POST.class)) {
            POST a = method.getAnnotation(POST.class);
            key = a.opKey();
            path = a.path();
        } else if (method.isAnnotationPresent(PUT.class)) {
            PUT a = method.getAnnotation(PUT.class);
            key = a.opKey();
            path = a.path();
            httpMethod = CallMethod.PUT;
        } else if (method.isAnnotationPresent(DELETE.class)) {
            DELETE a = method.getAnnotation(DELETE.class);
            key = a.opKey();
            path = a.path();
            httpMethod = CallMethod.DELETE;
        } else if (method.isAnnotationPresent(PATCH.class)) {
            PATCH a = method.getAnnotation(PATCH.class);
            key = a.opKey();
            path = a.path();
            httpMethod = CallMethod.PATCH;
        } else if (method.isAnnotationPresent(CALL.class)) {
            CALL a = method.getAnnotation(CALL.class);
            key = a.opKey();
            path = a.path();
            httpMethod = a.method();
        } else if (method.isAnnotationPresent(RequestFromWebview.class)) {
            RequestFromWebview a = method.getAnnotation(RequestFromWebview.class);
            key = a.opKey();
            path = a.path();
        } else if (middleware != null) {
            key = middleware.operation();
        } else if (universal != null) {
            key = universal.opKey();
        } else if (preLogin != null) {
            key = preLogin.opKey();
        }
        boolean microservice = method.isAnnotationPresent(MicroserviceRequest.class);
        // Webview values replace the annotations' key and microservice flag, but the path stays as
        // the annotation gave it. CallMethod.valueOf needs the exact constant name, such as "PUT";
        // any other text throws IllegalArgumentException.
        if (webViewRequest != null) {
            key = webViewRequest.getOp();
            microservice = webViewRequest.isRouterMicroservice();
            if (webViewRequest.getMethod() != null) {
                httpMethod = CallMethod.valueOf(webViewRequest.getMethod());
            }
        }
        this.opKey = key;
        this.requestUrl = path;
        this.callMethod = httpMethod;
        this.isMiddleware = middleware != null;
        this.isMiddlewareUniversal = universal != null;
        // Middleware wins over MiddlewareUniversal when both are present; the same holds for the
        // read timeout.
        this.middlewareConnectTimeout = middleware != null ? middleware.connectTimeout()
                : universal != null ? universal.connectTimeout() : -1;
        this.middlewareReadTimeout = middleware != null ? middleware.readTimeout()
                : universal != null ? universal.readTimeout() : -1;
        // Set from PreLogin alone, even when a verb annotation supplied the key.
        this.isPublic = preLogin != null;
        this.isRouterMicroservice = microservice;
        this.useDefaultRouterPublicUrl = method.isAnnotationPresent(UseDefaultRouterPublicUrl.class);
        this.isCacheable = method.isAnnotationPresent(Cacheable.class);
        Headers headers = method.getAnnotation(Headers.class);
        this.headers = headers != null ? headers.value() : NO_HEADERS;
        RouterHeaders routerHeaders = method.getAnnotation(RouterHeaders.class);
        this.routerHeaders = routerHeaders != null ? routerHeaders.value() : NO_HEADERS;

        Type returnType = method.getGenericReturnType();
        // Worked cases: RouterResponse<Account> is wrapped with responseType Account. A raw
        // RouterResponse is wrapped with Object. List<Account> is parameterized but not wrapped,
        // so responseType stays List<Account>. A plain Account stays Account.
        boolean wrapped = returnType instanceof ParameterizedType
                && ((ParameterizedType) returnType).getRawType() == RouterResponse.class;
        this.isWrappedResponse = wrapped || returnType == RouterResponse.class;
        this.responseType = wrapped ? ((ParameterizedType) returnType).getActualTypeArguments()[0]
                : this.isWrappedResponse ? Object.class : returnType;
    }
}
