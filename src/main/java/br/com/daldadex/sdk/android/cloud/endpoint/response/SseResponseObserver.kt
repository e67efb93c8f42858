/*
 * Ties the shared response-observer logic to server-sent events by pairing an EventSourceListener
 * holder with the EventSource it observes.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.response

import br.com.daldadex.sdk.android.cloud.internal.AbstractResponseObserver
import br.com.daldadex.sdk.android.cloud.internal.InternalCloudHolder
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

internal class SseResponseObserver(
    internalCloudHolder: InternalCloudHolder<EventSourceListener>,
    eventSource: EventSource
) : AbstractResponseObserver<EventSourceListener>(internalCloudHolder, eventSource)
