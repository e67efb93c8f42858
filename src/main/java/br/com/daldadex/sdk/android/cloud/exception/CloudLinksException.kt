package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.printException

/** No link named [rel] is known (from the answers read so far, under [linksPath]). */
class CloudLinksException(
    override val rel: String?,
    val linksPath: String? = null
) : CloudException(kind = AbstractCloudException.Kind.CLOUD) {

    override val message: String = "No link '$rel'" + (linksPath?.let { " under '$it'" } ?: "")

    override fun toString() = printException(this)
}
