package br.com.daldadex.sdk.android.cloud

import br.com.daldadex.sdk.android.cloud.exception.AbstractCloudException
import br.com.daldadex.sdk.android.cloud.utils.GSON
import br.com.daldadex.sdk.android.log.SDKLog
import okhttp3.Request

/** A cloud failure as one line: its class, kind, link name and message. */
fun printException(exception: AbstractCloudException): String =
    "${exception.javaClass.simpleName}(kind=${exception.kind}, rel=${exception.rel}, message=${exception.message})"

/** Logs the request about to be sent. */
fun Request.print() {
    SDKLog.d(GSON.toJson(this))
}
