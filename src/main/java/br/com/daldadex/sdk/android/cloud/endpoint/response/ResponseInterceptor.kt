/*
 * Passes each OkHttp request through unchanged. When the call returns successfully, it hands a
 * CloudRawResponse copy of the response and the request's CloudRequestInfo tag to the client's
 * optional response interceptor. It then returns the same Response to the chain.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.response

import br.com.daldadex.sdk.android.cloud.endpoint.client.CloudClientImpl
import br.com.daldadex.sdk.android.cloud.endpoint.interceptor.IResponseInterceptor
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.utils.notNullTag
import br.com.daldadex.sdk.android.cloud.utils.toCloudRawResponse
import okhttp3.Interceptor
import okhttp3.Response

internal class ResponseInterceptor(
    val cloudClient: CloudClientImpl
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val cloudRequestInfo = request.notNullTag(CloudRequestInfo::class.java)
        // Read before proceeding, so the interceptor set when the call started is the one
        // notified.
        val responseInterceptor = cloudClient._responseInterceptor

        val okHttpResponse = chain.proceed(request)

        return interceptResponse(
            okHttpResponse = okHttpResponse,
            cloudRequestInfo = cloudRequestInfo,
            responseInterceptor = responseInterceptor
        )
    }

    private fun interceptResponse(
        okHttpResponse: Response,
        cloudRequestInfo: CloudRequestInfo,
        responseInterceptor: IResponseInterceptor?
    ) = okHttpResponse.apply {
        // isSuccessful means codes 200 to 299; other codes or a null interceptor skip the
        // callback, and the Response is returned as is.
        if (okHttpResponse.isSuccessful) {
            responseInterceptor?.intercept(okHttpResponse.toCloudRawResponse(), cloudRequestInfo)
        }
    }

}
