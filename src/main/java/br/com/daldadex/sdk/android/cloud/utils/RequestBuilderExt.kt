package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.exception.ExceptionAdvice
import okhttp3.FormBody
import okhttp3.Request

/** The request's method, with its fields as a form or its body as JSON where the method takes a body. */
internal fun Request.Builder.methodAndBody(requestInfo: ICloudRequestInfo): Request.Builder {
    val body = when {
        !requestInfo.hasBody -> null
        requestInfo.isFormEncoded -> FormBody.Builder().apply {
            requestInfo.fields.forEach { add(it.name, it.value?.toString() ?: EMPTY_STRING) }
        }.build()
        else -> requestInfo.body.toBody() ?: EMPTY_STRING.toBody()
    }
    return method(requestInfo.requestMethod.name, body)
}

/** The request's plain headers. */
internal fun Request.Builder.unprotectedHeaders(requestInfo: ICloudRequestInfo): Request.Builder = apply {
    requestInfo.headers.forEach { addHeader(it.name, it.value) }
}

/**
 * The request's encrypted headers go out encrypted with the charon key, which this build does not hold:
 * a request with any is refused.
 */
internal fun Request.Builder.protectedHeaders(requestInfo: ICloudRequestInfo): Request.Builder = apply {
    if (requestInfo.encryptedHeaders.isNotEmpty()) {
        throw ExceptionAdvice.encryptionKeyNotFound("No charon key to encrypt the headers of ${requestInfo.rel}")
    }
}

/** The request's query parameters, added to its address. */
internal fun Request.Builder.protectedParameters(requestInfo: ICloudRequestInfo): Request.Builder {
    if (requestInfo.queries.isEmpty()) return this
    val url = build().url.newBuilder()
    requestInfo.queries.forEach { (name, value) -> url.addQueryParameter(name, value) }
    return url(url.build())
}
