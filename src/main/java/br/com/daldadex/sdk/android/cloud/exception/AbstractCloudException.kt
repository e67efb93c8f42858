package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse
import okhttp3.Response

/** A failed cloud call: what kind of failure, the request it belongs to and the answer, if any. */
abstract class AbstractCloudException(
    open val kind: Kind,
    open val originalException: Exception? = null
) : RuntimeException(originalException) {

    abstract val rel: String?
    abstract val requestInfo: ICloudRequestInfo?
    abstract val response: CloudRawResponse?
    abstract val okHttpResponse: Response?

    enum class Kind {
        /** The client's own failure: a request it can't build, an answer it can't read. */
        CLOUD,
        /** The server answered with an error status. */
        HTTP,
        /** The charon layer (encryption, ids) failed. */
        CHARON,
        /** The charon session is no longer valid. */
        SESSION
    }
}
