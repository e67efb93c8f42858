package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.printException

/** The charon encryption of a request could not be done. */
class EncryptionException(
    override val message: String
) : CloudException(kind = AbstractCloudException.Kind.CHARON) {

    override fun toString() = printException(this)
}
