/*
 * Carries a raw cloud response as an optional byte body plus status metadata; @JvmOverloads lets
 * Java callers omit any trailing defaulted arguments.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.response

import br.com.daldadex.sdk.android.cloud.endpoint.model.Header

class CloudRawResponse @JvmOverloads constructor(val body: ByteArray?,
                       val code: Int = -1,
                       val message: String = "",
                       val headers: List<Header> = listOf(),
                       val contentLength: Long = 0,
                       val contentType: String = "") {

    /**
     * The default code of -1 reports unsuccessful; for example, 204 counts as successful and 300
     * does not.
     */
    val isSuccessful get() = code in 200..299
}
