/*
 * Wraps any exception as a CLOUD-kind CloudException that carries the request's rel.
 */
package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.printException

class CloudIllegalArgumentException(
    exception: Exception? = null,
    override val requestInfo: ICloudRequestInfo?
) :
    CloudException(
        kind = AbstractCloudException.Kind.CLOUD,
        originalException = exception
    ) {
    override val rel: String? = requestInfo?.rel
    /**
     * With no original exception, or one without a message, toString on null yields the text
     * "null", so message is never null.
     */
    override val message = originalException?.message.toString()

    override fun toString() = printException(this)
}
