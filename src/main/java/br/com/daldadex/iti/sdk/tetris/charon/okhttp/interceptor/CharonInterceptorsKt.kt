package br.com.daldadex.iti.sdk.tetris.charon.okhttp.interceptor

import okhttp3.Request
import okhttp3.RequestBody

/** The scheme, host and port of the request's URL. */
fun Request.baseUrl(): String = url.newBuilder().encodedPath("/").query(null).fragment(null).build().toString()

/** The request's path, without its leading slash. */
fun Request.relativeUrl(): String = url.encodedPath.removePrefix("/")

/** The request's query parameters by name. */
fun Request.requestParams(): Map<String, String?> = url.queryParameterNames.associateWith { url.queryParameter(it) }

/** The request's body. */
fun Request.requestObject(): RequestBody? = body

/** The request's headers by name. */
fun Request.extraHeaders(): Map<String, String> = headers.toMap()
