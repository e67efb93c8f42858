/*
 * Represents an HTTP-kind cloud failure whose rel comes from the request info and whose message
 * comes from the raw response. Each is null when the matching argument is absent, and all three
 * arguments default to null.
 */
package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse
import br.com.daldadex.sdk.android.cloud.printException
import okhttp3.Response

class CloudHttpException(
    override val requestInfo: ICloudRequestInfo? = null,
    override val response: CloudRawResponse? = null,
    override val okHttpResponse: Response? = null
) :
    CloudException(kind = AbstractCloudException.Kind.HTTP) {

    override val rel: String? = requestInfo?.rel

    override val message: String? = response?.message

    override fun toString(): String = printException(this)
}
