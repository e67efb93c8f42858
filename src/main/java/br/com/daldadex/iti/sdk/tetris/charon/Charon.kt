/*
 * Declares the HTTP operations a client offers, each returning an OkHttp Response, plus a factory
 * that builds an instance of a given service class.
 */
package br.com.daldadex.iti.sdk.tetris.charon

import okhttp3.Response

interface Charon {

    /**
     * The headers default is a new empty map on every call, so callers that omit headers send none
     * extra.
     */
    fun sendRequest(
        path: String,
        method: String,
        body: Any? = null,
        headers: Map<String, String> = mutableMapOf()
    ): Response

    fun sendRequestWithParams(
        path: String,
        method: String,
        params: Any?,
        headers: Map<String, String> = mutableMapOf()
    ): Response

    fun sendRequestWithBody(
        path: String,
        method: String,
        params: Any?,
        body: Any?,
        headers: Map<String, String> = mutableMapOf()
    ): Response

    fun sendPatchRequest(
        path: String,
        method: String,
        params: Any? = null,
        body: Any? = null,
        headers: Map<String, String> = mutableMapOf()
    ): Response

    fun sendPutRequest(
        path: String,
        method: String,
        params: Any? = null,
        body: Any? = null,
        headers: Map<String, String> = mutableMapOf()
    ): Response


    fun <T> createService(serviceClass: Class<T>): T
}
