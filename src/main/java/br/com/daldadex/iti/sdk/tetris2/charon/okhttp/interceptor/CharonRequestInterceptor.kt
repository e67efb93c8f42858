/*
 * Sends each intercepted OkHttp request through the cloud client instead of the rest of the
 * interceptor chain.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import br.com.daldadex.iti.sdk.tetris2.charon.extensions.sendRequest
import br.com.daldadex.sdk.android.cloud.endpoint.client.ICloudClient
import okhttp3.Interceptor
import okhttp3.Response

class CharonRequestInterceptor(private val cloudClient: ICloudClient) : Interceptor {

    /**
     * Splits the request with the Request extensions; chain.proceed is never called, so later
     * interceptors do not see this call.
     */
    override fun intercept(chain: Interceptor.Chain): Response = with(chain.request()) {
        cloudClient.sendRequest(
            method = resolveCallMethod(),
            entrypoint = lastPathSegment(),
            operation = resolveOperationName(),
            headers = toHeaderList().toMutableList(),
            params = queryParameters(),
            bodyData = requestBody()
        )
    }
}
