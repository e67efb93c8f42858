package br.com.daldadex.sdk.android.cloud.endpoint.request

private const val NO_CODE: Int = -1
private const val SUB_TYPE_JSON: String = "json"

/** An HTTP answer with its body read out. */
class CallResponse(val rawResponse: okhttp3.Response?, val body: ByteArray?) {

    fun code(): Int = rawResponse?.code ?: NO_CODE

    fun message(): String = rawResponse?.message.orEmpty()
}
