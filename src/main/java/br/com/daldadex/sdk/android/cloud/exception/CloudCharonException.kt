/*
 * Wraps a failure of kind CHARON (the default) as a CloudException, keeping the caller's message,
 * any raw and OkHttp responses, and the request's rel.
 */
package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse
import br.com.daldadex.sdk.android.cloud.printException
import okhttp3.Response

class CloudCharonException(
    override val requestInfo: ICloudRequestInfo?,
    override val kind: AbstractCloudException.Kind = AbstractCloudException.Kind.CHARON,
    override val message: String?,
    override val response: CloudRawResponse? = null,
    override val okHttpResponse: Response? = null
) :
    CloudException(kind = kind) {

    /**
     * rel is null when requestInfo is null.
     */
    override val rel: String? = requestInfo?.rel

    override fun toString() = printException(this)
}
