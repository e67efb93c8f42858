/*
 * Implements the Beagle HttpClient by choosing a transport for each request. When the request
 * headers carry an operationName, the request goes through CharonInterface synchronously, for GET
 * or POST only, with Datadog RUM resource start and stop calls around it. Otherwise the request is
 * enqueued asynchronously on the OkHttpClient. Both paths treat 2xx or 304 as success, and on a
 * transport failure they pass onError an empty response with status 0.
 */
package com.daldadex.iti.ds.serverdriven.network

import android.util.Log
import androidx.annotation.VisibleForTesting
import br.com.zup.beagle.android.networking.HttpClient
import br.com.zup.beagle.android.networking.HttpMethod
import br.com.zup.beagle.android.networking.RequestCall
import br.com.zup.beagle.android.networking.RequestData
import br.com.zup.beagle.android.networking.ResponseData
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumResourceKind
import com.daldadex.iti.ds.serverdriven.network.charon.CharonInterface
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Service responsible to manage beagle http client
 */
class ServerDrivenHttpClient(
    private val charonInterface: CharonInterface,
    private val okHttpClient: OkHttpClient
) : HttpClient {
    override fun execute(
        request: RequestData,
        onSuccess: (ResponseData) -> Unit,
        onError: (ResponseData) -> Unit
    ): RequestCall {

        // The operationName header value picks the path and is reused as the Charon operation and
        // as the RUM resource url; without that header the request falls through to OkHttp.
        getHeaderValue(request, OPERATION_NAME_KEY)?.let { operationName ->
            return performCharonRequest(request, onSuccess, onError, operationName)
        } ?: return performHttpRequest(request, onSuccess, onError)
    }

    private fun performHttpRequest(
        request: RequestData,
        onSuccess: (ResponseData) -> Unit,
        onError: (ResponseData) -> Unit
    ): RequestCall {
        createCall(request, okHttpClient)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A network-level failure has no response, so the callback gets an empty body,
                    // no headers and status 0.
                    onError(createEmptyResponseData())
                }
                override fun onResponse(call: Call, response: Response) {
                    val responseData = response.toResponseData()

                    // isSuccessful covers 200..299, and 304 is added so a not-modified reply still
                    // reaches onSuccess; for example, a 404 goes to onError with its parsed
                    // response data.
                    if (response.isSuccessfulOr(STATUS_CODE_304)) {
                        onSuccess(responseData)
                    } else {
                        onError(responseData)
                    }
                }
            })
        return object : RequestCall {
            override fun cancel() {
                Log.i("ServerDrivenHttpClient", "Request canceled")
            }
        }
    }

    private fun performCharonRequest(
        request: RequestData,
        onSuccess: (ResponseData) -> Unit,
        onError: (ResponseData) -> Unit,
        operationName: String
    ): RequestCall {
        // The RUM resource is opened before the try, so it is closed either by
        // stopCharonDataDogSource or, if anything throws, by the error variant in the catch.
        startCharonDataDogSource(request, operationName)
        try {
            // makeRequest runs on the caller's thread, so onSuccess or onError is invoked before
            // this method returns.
            makeRequest(request, operationName).also {
                // A missing status code becomes 0, which matches neither success case and goes to
                // onError.
                val statusCode = it.statusCode ?: DEFAULT_STATUS_CODE
                if (statusCode in 200..299 || statusCode == STATUS_CODE_304) {
                    onSuccess(it)
                } else {
                    onError(it)
                }
                stopCharonDataDogSource(it, operationName)
            }
        } catch (exception: Exception) {
            // Any exception ends here, including UnsupportedOperationException for methods other
            // than GET and POST, and it yields the same empty response as an OkHttp failure.
            onError(createEmptyResponseData())
            stopCharonDataDogSourceWithError(exception, operationName)
        }
        return object : RequestCall {
            override fun cancel() {
                Log.i("ServerDrivenHttpClient", "Request canceled")
            }
        }
    }

    private fun makeRequest(request: RequestData, operationName: String): ResponseData =
        when (request.additionalData.method) {
            HttpMethod.GET -> makeCharonRequest(request, operationName, charonInterface::get)
            HttpMethod.POST -> makeCharonRequest(request, operationName, charonInterface::post)
            else -> throw UnsupportedOperationException("Method not supported by charon")
        }

    /**
     * Takes the Charon method as a function reference so GET and POST share one call shape: url,
     * operation name, body and headers go in, and the returned OkHttp Response becomes
     * ResponseData.
     */
    private fun makeCharonRequest(
        request: RequestData,
        operationName: String,
        interfaceMethod: (uri: String, operationName: String, body: Any?, header: Map<String, String>) -> Response
    ): ResponseData = with(request) {
        interfaceMethod(
            url,
            operationName,
            additionalData.body,
            additionalData.headers
        ).toResponseData()
    }

    private fun getHeaderValue(request: RequestData, headerKey: String) =
        request.additionalData.headers[headerKey]

    /**
     * Status 0 marks a response that carries no server data.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun createEmptyResponseData() =
        ResponseData(DEFAULT_STATUS_CODE, byteArrayOf(), emptyMap())

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun Response.isSuccessfulOr(statusCode: Int): Boolean = isSuccessful || code == statusCode

    private fun startCharonDataDogSource(
        request: RequestData,
        operationName: String
    ) {
        // Throwables from the RUM SDK are swallowed here and in both stop methods, so monitoring
        // never changes what the callbacks receive.
        try {
            GlobalRum.get().startResource(
                key = KEY_CHARON_SOURCE,
                method = request.additionalData.method.name,
                url = operationName,
                attributes = request.additionalData.headers
            )
        } catch (e: Throwable) {
            // NOP
        }
    }

    private fun stopCharonDataDogSource(
        responseData: ResponseData,
        operationName: String
    ) {
        try {
            // size is the byte count of the response body.
            GlobalRum.get().stopResource(
                key = KEY_CHARON_SOURCE,
                statusCode = responseData.statusCode,
                size = responseData.data.size.toLong(),
                kind = RumResourceKind.FETCH,
                attributes = mapOf(OPERATION_NAME_KEY to operationName)
            )
        } catch (e: Throwable) {
            // NOP
        }
    }

    private fun stopCharonDataDogSourceWithError(
        throwable: java.lang.Exception,
        operationName: String
    ) {
        try {
            // statusCode is null because no response exists once an exception was caught.
            GlobalRum.get().stopResourceWithError(
                key = KEY_CHARON_SOURCE,
                statusCode = null,
                message = throwable.message.orEmpty(),
                source = RumErrorSource.NETWORK,
                throwable = throwable,
                attributes = mapOf(OPERATION_NAME_KEY to operationName)
            )
        } catch (e: Throwable) {
            // NOP
        }
    }

    companion object {
        private const val STATUS_CODE_304 = 304
        private const val DEFAULT_STATUS_CODE = 0
        /**
         * One fixed key pairs each startResource call with its stop call.
         */
        private const val KEY_CHARON_SOURCE = "KEY_CHARON_SOURCE"
        private const val OPERATION_NAME_KEY = "operationName"
    }
}
