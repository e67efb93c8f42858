package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.exception.CloudIllegalArgumentException
import br.com.daldadex.sdk.android.cloud.exception.ExceptionAdvice
import br.com.daldadex.sdk.android.log.SDKLog

/** Keeps one header of each name (the last given), in the plain and in the encrypted headers. */
internal fun removeDuplicated(requestInfo: CloudRequestInfo) {
    requestInfo.headers = requestInfo.headers.asReversed().distinctBy { it.name.lowercase() }.asReversed()
    requestInfo.encryptedHeaders =
        requestInfo.encryptedHeaders.asReversed().distinctBy { it.name.lowercase() }.asReversed()
}

/** Form fields take plain values only (numbers, text, booleans, characters or null). */
@Throws(CloudIllegalArgumentException::class)
internal fun validate(requestInfo: CloudRequestInfo) {
    requestInfo.fields.firstOrNull { !it.value.isTypeAllowed() }?.let {
        throw ExceptionAdvice.illegalArgumentException(
            IllegalArgumentException("The value of field '${it.name}' is a ${it.value?.javaClass?.name}"), requestInfo
        )
    }
}

/** Logs the call about to be carried out. */
internal fun CloudRequestInfo.print() {
    SDKLog.d(GSON.toJson(this))
}

/** Whether the call is answered from a mock. */
fun CloudRequestInfo.isMock(): Boolean = mock != null
