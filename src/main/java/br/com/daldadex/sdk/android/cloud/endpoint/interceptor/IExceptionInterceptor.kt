/*
 * Hook for a failed call: it gets the CloudException with the client and request info, and must
 * yield a value of the caller's ResponseType.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.interceptor

import br.com.daldadex.sdk.android.cloud.endpoint.client.ICloudClient
import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.exception.CloudException

interface IExceptionInterceptor {
    fun <ResponseType>intercept(cloudException: CloudException, cloudClient: ICloudClient, requestInfo: ICloudRequestInfo): ResponseType
}
