package br.com.daldadex.sdk.android.cloud.endpoint.request

import java.lang.reflect.Method

private const val CHARACTER_SEPARATOR = ':'

/**
 * A call of an API interface's [method]: its [CloudRequest] argument, answered in the method's return type.
 */
internal class CloudMethodInfo(private val method: Method, private val params: Array<out Any>) {

    fun getCloudRequestInfo(): CloudRequestInfo {
        val request = params.filterIsInstance<CloudRequest>().singleOrNull()
            ?: throw IllegalArgumentException("${method.name} takes no single CloudRequest")
        return CloudRequestInfo(request, method.genericReturnType)
    }
}
