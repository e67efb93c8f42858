/*
 * Hook given a request's info to change before the request is built.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.interceptor

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo

interface IAuthenticationInterceptor {
    fun intercept(requestInfo: ICloudRequestInfo)
}
