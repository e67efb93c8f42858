/*
 * Builds OkHttp requests on the caller's builder. Each verb method sets the URL and every given
 * header, then picks its verb. POST, PUT and PATCH send the body string as JSON, while GET and
 * DELETE send no body.
 */
package br.com.daldadex.iti.sdk.tetris.charon

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the OkHttp requests of Charon's calls: the menu request and one request per verb, each with
 * the given headers; POST, PUT and PATCH carry the JSON body.
 */
class RequestHelper {

    /**
     * Delegates to createGetRequestWith, so the request it builds is always a GET.
     */
    fun buildRequest(url: String, headers: Map<String, String>, builder: Request.Builder, body: String, params: String?): Request =
        createGetRequestWith(url, headers, builder, body, params)

    fun createGetRequestWith(url: String, headers: Map<String, String>, builder: Request.Builder, body: String, params: String?): Request =
        builder.withHeaders(url, headers).get().build()

    fun createDeleteRequest(url: String, headers: Map<String, String>, builder: Request.Builder, body: String, params: String?): Request =
        builder.withHeaders(url, headers).delete().build()

    fun createPostRequest(url: String, headers: Map<String, String>, builder: Request.Builder, body: String, params: String?): Request =
        builder.withHeaders(url, headers).post(body.toJsonBody()).build()

    fun createPutRequest(url: String, headers: Map<String, String>, builder: Request.Builder, body: String, params: String?): Request =
        builder.withHeaders(url, headers).put(body.toJsonBody()).build()

    fun createPatchRequest(url: String, headers: Map<String, String>, builder: Request.Builder, body: String, params: String?): Request =
        builder.withHeaders(url, headers).patch(body.toJsonBody()).build()

    /**
     * Changes and returns the builder it is given, so a reused builder keeps any header set
     * earlier that this map does not name.
     */
    private fun Request.Builder.withHeaders(url: String, headers: Map<String, String>) = apply {
        url(url)
        // header() replaces earlier values of the same name, so each name ends with one value.
        headers.forEach { (name, value) -> header(name, value) }
    }

    /**
     * Encodes the string as UTF-8 under the JSON media type.
     */
    private fun String.toJsonBody() = toRequestBody("application/json; charset=utf-8".toMediaType())
}
