/*
 * Opens a server-sent-events stream for a cloud request over the shared OkHttp client and returns
 * an observer that wraps the live event source. relCall resolves the URL, builds the request and
 * chooses one of two paths by the requested response type. The cloud path parses each event's data
 * into typed objects, registers any links with the links manager, and sends failures through the
 * exception interceptor. The plain path forwards the raw OkHttp callbacks, with event data
 * narrowed to the configured data path. Both paths deliver through an InternalCloudHolder that
 * starts empty, so callbacks that arrive before a listener is set are dropped.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.client

import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.cloud.endpoint.model.CloudSseResponse
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudResponse
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudSseResponseObserver
import br.com.daldadex.sdk.android.cloud.endpoint.response.ICloudSseEventListener
import br.com.daldadex.sdk.android.cloud.endpoint.response.SseResponseObserver
import br.com.daldadex.sdk.android.cloud.exception.CloudBodyException
import br.com.daldadex.sdk.android.cloud.exception.CloudConversionException
import br.com.daldadex.sdk.android.cloud.exception.CloudException
import br.com.daldadex.sdk.android.cloud.exception.CloudUnexpectedException
import br.com.daldadex.sdk.android.cloud.exception.ExceptionAdvice
import br.com.daldadex.sdk.android.cloud.internal.InternalCloudHolder
import br.com.daldadex.sdk.android.cloud.print
import br.com.daldadex.sdk.android.cloud.utils.extractFromPath
import br.com.daldadex.sdk.android.cloud.utils.findUrl
import br.com.daldadex.sdk.android.cloud.utils.getDataPath
import br.com.daldadex.sdk.android.cloud.utils.getLinksManager
import br.com.daldadex.sdk.android.log.SDKLog
import com.google.gson.JsonSyntaxException
import crypto.StringCipherState
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class CloudSseAdapter(cloudClientImpl: CloudClientImpl) : BaseCloudAdapter(cloudClientImpl) {


    override fun <ResponseType> relCall(requestInfo: CloudRequestInfo): ResponseType {
        // The resolved URL must be stored before buildRequest runs, so the built request targets
        // it.
        requestInfo.requestUrl = findUrl(requestInfo)
        val request = buildRequest(requestInfo).build()
        // Requesting CloudSseResponseObserver selects typed, parsed events; any other type gets
        // the raw-callback SseResponseObserver.
        val response = if (requestInfo.parameterizedClassType == CloudSseResponseObserver::class.java) {
            val internalCloudHolder = InternalCloudHolder<ICloudSseEventListener<ResponseType>>()
            val eventSource = cloudSseEventSource(requestInfo, request, internalCloudHolder)
            CloudSseResponseObserver(internalCloudHolder, eventSource)
        } else {
            val internalCloudHolder = InternalCloudHolder<EventSourceListener>()
            val eventSource = sseEventSource(requestInfo, request, internalCloudHolder)
            SseResponseObserver(internalCloudHolder, eventSource)
        }
        // The cast is unchecked, so the caller's declared ResponseType must match the observer
        // built above.
        @Suppress("UNCHECKED_CAST")
        return response as ResponseType
    }

    /**
     * The source starts from the factory right away; the holder's listener is read on each
     * callback, not captured when the source is created.
     */
    private fun <ResponseType> cloudSseEventSource(
        requestInfo: CloudRequestInfo,
        request: Request,
        internalCloudHolder: InternalCloudHolder<ICloudSseEventListener<ResponseType>>
    ): EventSource {
        // The listener object captures this flag, so it spans all events of this one source and is
        // true only for the first delivered event.
        var isFirstEvent = true
        request.print()
        val eventSource = EventSources.createFactory(cloudClientImpl.httpClient)
            .newEventSource(request, object : EventSourceListener() {
                override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {
                    // The source is cancelled before the error is reported, so no further events
                    // follow an error.
                    eventSource.cancel()
                    handleEventException(t, requestInfo, internalCloudHolder)
                }

                override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                    val eventObject = parseEvent<ResponseType>(data, requestInfo)

                    val event = CloudSseResponse(id, type, eventObject, isFirstEvent)
                    // Parsing happens even when no listener is set yet; only delivery is skipped.
                    internalCloudHolder.holder?.onEvent(requestInfo, event)

                    if (isFirstEvent) {
                        isFirstEvent = false
                    }
                }
            })
        return eventSource
    }

    private fun sseEventSource(
        requestInfo: CloudRequestInfo,
        request: Request,
        internalCloudHolder: InternalCloudHolder<EventSourceListener>
    ): EventSource {
        request.print()
        val eventSource = EventSources.createFactory(cloudClientImpl.httpClient)
            .newEventSource(request, object : EventSourceListener() {
                override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {
                    internalCloudHolder.holder?.onFailure(eventSource, t, response)
                }

                override fun onClosed(eventSource: EventSource) {
                    internalCloudHolder.holder?.onClosed(eventSource)
                }

                override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                    internalCloudHolder.holder?.onOpen(eventSource, response)
                }

                override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                    // A missing path value becomes an empty string, so the listener always
                    // receives non-null data.
                    val extractedData = data.extractFromPath(getDataPath(requestInfo)) ?: ""
                    internalCloudHolder.holder?.onEvent(eventSource, id, type, extractedData)
                }
            })
        return eventSource
    }

    /**
     * Builds either the bare data or a CloudResponse carrying the data and links, depending on
     * isWrappedResponse.
     */
    @Throws(CloudConversionException::class, CloudBodyException::class)
    private fun <ResponseType> parseEvent(data: String, requestInfo: CloudRequestInfo): ResponseType {
        val (links, eventData) = try {
            val links = parseLinks(data, requestInfo)
            // Links are registered before the data is checked, so they are kept even if this event
            // then fails with a body exception.
            getLinksManager(requestInfo).addLinks(links)

            val eventData: Any? = parseData(data, requestInfo)
            // Logs the raw event data; the tag and message come from decryptString.
            SDKLog.i(
                decryptString(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern(),
                decryptString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern(),
                data
            )

            // A null result, for example when nothing exists at the data path, becomes a body
            // exception naming that path.
            if (eventData == null) {
                throw ExceptionAdvice.bodyException(null, null, requestInfo, getDataPath(requestInfo))
            }
            links to eventData
        } catch (e: JsonSyntaxException) {
            throw ExceptionAdvice.conversionException(e, null, null, requestInfo)
        }

        @Suppress("UNCHECKED_CAST")
        return try {
            // Wrapped responses pass the parsed links along with the data; the other CloudResponse
            // arguments are fixed as an empty list and 0.
            if (requestInfo.isWrappedResponse) {
                val response = CloudResponse(eventData, emptyList(), 0, links)
                response as ResponseType
            } else {
                eventData as ResponseType
            }
        } catch (e: JsonSyntaxException) {
            throw ExceptionAdvice.conversionException(e, null, null, requestInfo)
        }
    }

    // Unwraps the cause, lets the interceptor handle cloud errors and reports unhandled ones to the listener
    @Throws(CloudUnexpectedException::class)
    private fun <ResponseType> handleEventException(
        throwable: Throwable?, requestInfo: CloudRequestInfo, internalCloudHolder: InternalCloudHolder<ICloudSseEventListener<ResponseType>>
    ) {
        try {
            // Only one level is unwrapped: an exception whose cause is a CloudException yields
            // that CloudException, while a throwable with no cause is used as is.
            val exception = if (throwable != null && throwable.cause != null) throwable.cause else throwable
            if (exception !is CloudException) {
                throw ExceptionAdvice.unexpectedException(exception as Exception)
            }
            // With no interceptor set, the exception is rethrown and reaches the catch below; an
            // interceptor that throws a CloudException ends up there too.
            cloudClientImpl._exceptionInterceptor?.intercept(exception, cloudClientImpl, requestInfo) ?: throw exception
        } catch (e: CloudException) {
            // The error reaches the listener only if one is set; otherwise it is dropped.
            internalCloudHolder.holder?.onError(e)
        }
    }

    private companion object {
        private const val STRING_KEY = -4479110634529164034L

        // Decodes an obfuscated string using the shared cipher state
        private fun decryptString(seed: Int, encoded: CharArray): String {
            // index and offset are shared fields of StringCipherState, so the lock keeps
            // concurrent calls from overwriting each other's loop state.
            synchronized(StringCipherState.lock) {
                val chars = StringCipherState.expand(STRING_KEY, encoded, seed)
                StringCipherState.index = 4
                // The first four expanded chars serve as a repeating key: each later char is XORed
                // with chars[index % 4] and with offset times STRING_KEY, then truncated to Int
                // and Char.
                while (StringCipherState.index < chars.size) {
                    StringCipherState.offset = StringCipherState.index - 4
                    chars[StringCipherState.index] =
                        ((chars[StringCipherState.index].code xor chars[StringCipherState.index % 4].code).toLong() xor
                            (StringCipherState.offset * STRING_KEY)).toInt().toChar()
                    StringCipherState.index++
                }
                // The four key chars are dropped from the result.
                return String(chars, 4, chars.size - 4)
            }
        }
    }

}
