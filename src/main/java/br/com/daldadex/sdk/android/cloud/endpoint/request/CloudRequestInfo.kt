package br.com.daldadex.sdk.android.cloud.endpoint.request

import br.com.daldadex.sdk.android.cloud.endpoint.model.Field
import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudResponse
import br.com.daldadex.sdk.android.cloud.internal.AbstractResponseObserver
import br.com.daldadex.sdk.android.cloud.internal.mock.CloudRequestMock
import br.com.daldadex.sdk.android.cloud.response.CloudResponseMock
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * One call as the client carries it out: the [request]'s values and the type its answer is read into.
 */
class CloudRequestInfo(request: CloudRequest, override var responseType: Type) : ICloudRequestInfo {
    override var retries: Int = request.retries
    override val paths: HashMap<String, String> = request.paths
    override val queries: HashMap<String, String> = request.queries
    override var fields: List<Field> = request.fields
    override var headers: List<Header> = request.headers
    override var encryptedHeaders: List<Header> = request.encryptedHeaders
    override var requestMethod: CallMethod = request.method
    override var hasBody: Boolean = request.method == CallMethod.POST || request.method == CallMethod.PUT ||
        request.method == CallMethod.PATCH
    override var charonId: String? = request.charonId
    override var isEntryPointCall: Boolean = request.isEntryPointCall
    override var rel: String? = request.rel
    override var dataPath: String? = request.dataPath
    override var linksPath: String? = request.linksPath
    override var requestUrl: String = request.requestUrl
    override var body: Any? = request.body
    override var isFormEncoded: Boolean = request.isFormEncoded

    /** The mocked answer, for a request built with a [CloudResponseMock]. */
    val mock: CloudResponseMock? = (request as? CloudRequestMock)?.cloudResponseMock

    /** The client's base address, which the entry point of [charonId] hangs from. */
    var baseUrl: String = ""

    override val entryPointUrl: String
        get() = baseUrl.toHttpUrl().newBuilder().addPathSegments(charonId.orEmpty()).build().toString()

    /** The raw class of a generic [responseType] (CloudResponse<T>, CloudSseResponseObserver<T>, …). */
    val parameterizedClassType: Class<*>?
        get() = (responseType as? ParameterizedType)?.rawType as? Class<*>

    /** An answer wrapped in a [CloudResponse] with its headers, code and links. */
    override var isWrappedResponse: Boolean = parameterizedClassType == CloudResponse::class.java

    override var connectionType: ConnectionType =
        if (parameterizedClassType?.let { AbstractResponseObserver::class.java.isAssignableFrom(it) } == true)
            ConnectionType.SSE else ConnectionType.DEFAULT

    /** The type the data of an answer is read into: T of a wrapper or observer, else [responseType]. */
    val dataType: Type
        get() = if (isWrappedResponse || connectionType == ConnectionType.SSE)
            (responseType as ParameterizedType).actualTypeArguments[0] else responseType
}
