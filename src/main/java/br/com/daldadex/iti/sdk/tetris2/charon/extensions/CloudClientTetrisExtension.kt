/*
 * Sends requests through an ICloudClient and, when a CloudException is thrown, reports it to an
 * ErrorTracker before rethrowing it as HttpException. The tracker lives in file-level state that
 * every caller shares, so it must be set before the requests whose failures it should see, and
 * passing null stops reporting. Exceptions that are not CloudException pass through unreported.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.extensions

import br.com.daldadex.iti.sdk.tetris2.charon.ErrorTracker
import br.com.daldadex.iti.sdk.tetris2.charon.ReportInfo
import br.com.daldadex.iti.sdk.tetris2.charon.model.CharonRequest
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import br.com.daldadex.sdk.android.cloud.endpoint.client.ICloudClient
import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.endpoint.request.CallMethod
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import br.com.daldadex.sdk.android.cloud.exception.CloudException
import okhttp3.Response

// Notified of every failed cloud request before it is rethrown
private var errorTracker: ErrorTracker? = null

fun setErrorTracker(tracker: ErrorTracker?) {
    errorTracker = tracker
}

fun ICloudClient.sendRequest(
    method: CallMethod,
    entrypoint: String,
    operation: String,
    headers: MutableList<Header>,
    params: HashMap<String, String>,
    bodyData: Any? = null
): Response = try {
    // An empty operation marks the call as an entry-point call, and the raw okhttp Response is
    // requested as the result.
    api(
        CloudRequest.Builder()
            .method(method)
            .entryPointCall(operation.isEmpty())
            .charonId(entrypoint)
            .rel(operation)
            .headers(headers)
            .queries(params)
            .body(bodyData)
            .build(),
        Response::class.java
    )
} catch (original: Exception) {
    // Only cloud failures are reported; they are rethrown as HttpException
    val cloudException = original as? CloudException ?: throw original
    val okhttpResponse = cloudException.response
    // A missing response gives status 0 rather than null.
    val responseStatus = okhttpResponse?.code ?: 0
    val cloudRequest = cloudException.requestInfo
    // Missing request info becomes empty strings and an empty map. If a header name repeats,
    // associateBy keeps the last value.
    val request = CharonRequest(
        menuRelativePath = cloudRequest?.requestUrl ?: "",
        operationName = cloudRequest?.rel ?: "",
        requestObject = cloudRequest?.body,
        extraHeaders = cloudRequest?.headers
            ?.associateBy({ it.name }, { it.value })
            ?: emptyMap(),
        requestParams = cloudRequest?.queries
    )
    val errorTrack: ErrorTracker? = errorTracker
    errorTrack?.report(
        ReportInfo(
            cause = original,
            request = request,
            kind = cloudException.kind.name,
            statusCode = responseStatus
        )
    )
    // The HttpException receives the exception's okHttpResponse together with the original
    // exception.
    throw HttpException(cloudException.okHttpResponse, original)
}
