package br.com.daldadex.sdk.android.core.endpoint.http;

/**
 * HTTP method of a request, as {@link CALL} names it and the router request carries it.
 */
public enum CallMethod {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH
}
