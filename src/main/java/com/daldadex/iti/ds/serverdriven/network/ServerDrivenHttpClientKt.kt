/*
 * Builds the OkHttp call for a screen request from its URL, headers, method and body, and copies
 * an OkHttp response into the screen library's response type, closing the response once it is
 * read.
 */
package com.daldadex.iti.ds.serverdriven.network

import br.com.zup.beagle.android.networking.HttpMethod
import br.com.zup.beagle.android.networking.RequestData
import br.com.zup.beagle.android.networking.ResponseData
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

private const val CONTENT_TYPE = "Content-Type"
private const val JSON = "application/json; charset=utf-8"

/** The OkHttp call of a screen request: its URL, method, headers and body (a text as is, else as JSON). */
internal fun createCall(request: RequestData, okHttpClient: OkHttpClient): Call {
    val data = request.additionalData
    // Strings go as is, other objects as Gson JSON, typed by the request's Content-Type header or
    // else UTF-8 JSON.
    val body = data.body
        ?.let { it as? String ?: Gson().toJson(it) }
        ?.toRequestBody((data.headers[CONTENT_TYPE] ?: JSON).toMediaTypeOrNull())
    val builder = Request.Builder().url(request.url)
    data.headers.forEach { (name, value) -> builder.header(name, value) }
    // OkHttp rejects a body on GET and HEAD and requires one on POST, PUT and PATCH, hence null
    // for those two and an empty body for others that have none.
    builder.method(
        data.method.name,
        if (data.method == HttpMethod.GET || data.method == HttpMethod.HEAD) null else body ?: ByteArray(0).toRequestBody()
    )
    return okHttpClient.newCall(builder.build())
}

internal fun Response.toResponseData(): ResponseData = use {
    ResponseData(
        statusCode = code,
        data = body?.bytes() ?: byteArrayOf(),
        headers = headers.toMap(),
        statusText = message
    )
}
