/*
 * Answers every call on a dynamic proxy that stands in for a service interface. The called method
 * and its arguments become CloudMethodInfo, then request info, and the adapter for that request's
 * connection type runs it and returns its result.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudMethodInfo
import br.com.daldadex.sdk.android.cloud.utils.createAdapter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Dynamic proxy that implements service interfaces
internal class InvocationHandlerImpl(val cloudClientImpl: CloudClientImpl) : InvocationHandler {

    override fun invoke(
        proxy: Any,
        method: Method,
        args: Array<out Any>?
    ): Any? {
        // Java passes null args for methods with no parameters, so an empty array stands in.
        val params = args ?: arrayOf()
        val methodInfo = CloudMethodInfo(method, params)
        val requestInfo = methodInfo.getCloudRequestInfo()
        val ob = cloudClientImpl.createAdapter(requestInfo.connectionType).methodCall<Any?>(
            requestInfo
        )
        return ob
    }
}
