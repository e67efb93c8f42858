/*
 * Hook handed a raw response along with the info of the request that produced it.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.interceptor

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse

interface IResponseInterceptor {
    fun intercept(cloudRawResponse: CloudRawResponse, requestInfo: ICloudRequestInfo)
}
