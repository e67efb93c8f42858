package br.com.daldadex.sdk.android.cloud.endpoint.request

enum class CallMethod {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH;

    companion object {
        /** The method named [name] (an HTTP method as OkHttp gives it), or null. */
        fun valueByName(name: String): CallMethod? = values().firstOrNull { it.name == name }
    }
}
