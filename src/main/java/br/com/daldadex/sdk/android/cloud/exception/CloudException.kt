/*
 * A cloud failure of a given kind, optionally wrapping its cause, with no link name, request or
 * responses attached. Subclasses such as the invalid links exception override these when they have
 * them.
 */
package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse
import okhttp3.Response

open class CloudException(
    kind: Kind,
    originalException: Exception? = null
) : AbstractCloudException(kind, originalException) {
    override val rel: String? = null
    override val requestInfo: ICloudRequestInfo? = null
    override val response: CloudRawResponse? = null
    override val okHttpResponse: Response? = null
}
