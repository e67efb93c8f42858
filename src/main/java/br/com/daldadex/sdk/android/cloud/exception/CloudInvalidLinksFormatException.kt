package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.printException

/** An answer's links are not in the form the client reads. */
class CloudInvalidLinksFormatException(
    override val message: String,
    exception: Exception? = null,
    override val requestInfo: ICloudRequestInfo?
) : CloudException(kind = AbstractCloudException.Kind.CLOUD, originalException = exception) {

    override val rel: String? = requestInfo?.rel

    override fun toString() = printException(this)
}
