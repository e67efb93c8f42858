/*
 * Gives tests a BackendException for an HTTP 422 response whose error body is a given JSON string.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.sdk.android.core.endpoint.BackendResponse
import br.com.daldadex.sdk.android.core.exception.BackendException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** A backend's refusal as the backend client reports it: HTTP 422 carrying [json] as its error. */
fun backendError(json: String): BackendException {
    // Response.Builder.build() requires a request, a protocol, a code and a message; the URL only
    // has to be well formed.
    val raw = Response.Builder()
        .request(Request.Builder().url("http://localhost/").build())
        .protocol(Protocol.HTTP_1_1)
        .code(422)
        .message("Unprocessable")
        .build()
    // The JSON becomes the error body, typed as application/json.
    return BackendException.httpError(
        BackendResponse<Any>(raw, null, null),
        json.toResponseBody("application/json".toMediaType())
    )
}
