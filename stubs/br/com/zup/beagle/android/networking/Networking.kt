// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// The HTTP layer a server-driven screen is fetched through.
package br.com.zup.beagle.android.networking

enum class HttpMethod { GET, POST, PUT, DELETE, HEAD, PATCH }

data class HttpAdditionalData(
    val method: HttpMethod = HttpMethod.GET,
    val headers: Map<String, String> = emptyMap(),
    val body: Any? = null,
)

data class RequestData(
    val url: String = "",
    val additionalData: HttpAdditionalData = HttpAdditionalData(),
)

class ResponseData(
    val statusCode: Int?,
    val data: ByteArray,
    val headers: Map<String, String> = emptyMap(),
    val statusText: String? = null,
)

/** A request in flight. */
interface RequestCall {
    fun cancel()
}

interface HttpClient {
    fun execute(request: RequestData, onSuccess: (ResponseData) -> Unit, onError: (ResponseData) -> Unit): RequestCall
}

interface HttpClientFactory {
    fun create(): HttpClient
}

/** Fetches a screen's JSON. */
interface ViewClient {
    fun fetch(request: RequestData, onSuccess: (String) -> Unit, onError: (ResponseData) -> Unit): RequestCall?
}
