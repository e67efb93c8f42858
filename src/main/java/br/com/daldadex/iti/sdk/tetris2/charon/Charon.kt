package br.com.daldadex.iti.sdk.tetris2.charon

import okhttp3.Response

interface Charon {

    //sendRequest com map (POST)
    fun post(
        menuRelativeUrl: String,
        operationName: String,
        obj: Any?,
        body: Any?,
        extraHeaders: Map<String, String> = emptyMap()
    ): Response

    //sendRequest com map (GET)
    fun get(
        menuRelativeUrl: String,
        operationName: String,
        body: Any?,
        extraHeaders: Map<String, String>
    ): Response

    fun clearSession()

    /**
     * Creates a Retrofit implementation of the given API interface.
     */
    fun <T : Any> createApi(clazz: Class<T>): T
}
