/*
 * Observe stores the listener in the holder, then calls request on the event source; close cancels
 * that source.
 */
package br.com.daldadex.sdk.android.cloud.internal

import okhttp3.sse.EventSource

abstract class AbstractResponseObserver<T : Any>(
    private val internalCloudHolder: InternalCloudHolder<T>,
    private val eventSource: EventSource
) {

    open fun observe(eventListener: T) {
        internalCloudHolder.setHolder(eventListener)
        eventSource.request()
    }

    open fun close() {
        eventSource.cancel()
    }
}
