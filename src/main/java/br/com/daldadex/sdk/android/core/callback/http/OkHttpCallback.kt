package br.com.daldadex.sdk.android.core.callback.http

import okhttp3.Headers

/**
 * Told of every router answer: operation, address, flow, status and headers.
 */
interface OkHttpCallback {
    fun onHttpResponseCallback(opKey: String?, apiUrl: String?, flowId: String?, responseCode: Int, headers: Headers)
}

/**
 * Holds the [OkHttpCallback] the app registered, if any.
 */
class OkHttpCallbackSession {
    companion object {
        var okHttpCallback: OkHttpCallback? = null
    }
}
