package br.com.daldadex.sdk.android.cloud.endpoint.request

/** How a call is carried: one request and its answer, or a stream of server-sent events. */
enum class ConnectionType {
    DEFAULT,
    SSE
}
