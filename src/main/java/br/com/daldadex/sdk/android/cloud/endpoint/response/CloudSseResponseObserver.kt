/*
 * Specializes the shared response observer for SSE listeners, passing the holder and OkHttp
 * EventSource to AbstractResponseObserver unchanged and adding no behavior of its own.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.response

import br.com.daldadex.sdk.android.cloud.internal.AbstractResponseObserver
import br.com.daldadex.sdk.android.cloud.internal.InternalCloudHolder
import okhttp3.sse.EventSource

class CloudSseResponseObserver<ResponseType>(internalCloudHolder: InternalCloudHolder<ICloudSseEventListener<ResponseType>>, eventSource: EventSource) : AbstractResponseObserver<ICloudSseEventListener<ResponseType>>(internalCloudHolder, eventSource)
