package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.printException

/** Any other failure of a call (I/O and the like), wrapped. */
class CloudUnexpectedException(
    exception: Exception
) : CloudException(kind = AbstractCloudException.Kind.CLOUD, originalException = exception) {

    override fun toString() = printException(this)
}
